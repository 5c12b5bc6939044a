-- Area D, part 2 (single-object dialogs of storage, security, resource manager): views their ALTER tabs read.
-- CREATE OR REPLACE: these keep the columns C-admin.sql gives the same views and add the ones the dialogs read.
CREATE OR REPLACE VIEW DBA_ROLLBACK_SEGS AS SELECT 'SYS' OWNER, 'SYSTEM' SEGMENT_NAME, 'SYSTEM' TABLESPACE_NAME, 0 SEGMENT_ID, 1 FILE_ID, 'ONLINE' STATUS,
 57344 INITIAL_EXTENT, 57344 NEXT_EXTENT, 1 MIN_EXTENTS, 32765 MAX_EXTENTS, 0 PCT_INCREASE FROM DUAL;
CREATE OR REPLACE VIEW DBA_RSRC_CONSUMER_GROUPS AS SELECT 'SYS_GROUP' CONSUMER_GROUP, 'ROUND-ROBIN' CPU_METHOD, 'Group of system sessions' COMMENTS, 'ACTIVE' STATUS FROM DUAL
 UNION ALL SELECT 'OTHER_GROUPS', 'ROUND-ROBIN', 'Group of all sessions not in the active plan', 'ACTIVE' FROM DUAL;
