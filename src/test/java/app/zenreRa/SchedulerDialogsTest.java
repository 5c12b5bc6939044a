/*
 * Checks the scripts that the resource manager, scheduler and statistics dialogs build and run.
 * Each case opens a dialog with dispatch and fills named rows of its property table or named
 * fields. It then compares run's result with the full expected script and expects a single success
 * message. Resource manager scripts wrap every call between creating, validating and submitting a
 * pending area.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

//resource manager (consumer group, plan, directive), scheduler (job, program, schedule, window), GATHER STATS
public class SchedulerDialogsTest extends StandInDialogs {

	@Test
	public void createAndAlterConsumerGroup() throws Exception {
		// Schema and name are empty here; the group name comes from the property table instead.
		CREATECONSUMER_GROUP create = (CREATECONSUMER_GROUP) dispatch("CREATECONSUMER_GROUP", "CONSUMER GROUP", "CREATE", "", "");
		property(create.tables.get(0).get(0), "CONSUMER_GROUP", "BATCH");
		property(create.tables.get(0).get(0), "COMMENT", "night jobs");
		// Unset properties still appear with their defaults, as cpu_mth 'ROUND-ROBIN' shows. The
		// four blocks are joined by semicolons.
		assertEquals("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;; BEGIN DBMS_RESOURCE_MANAGER.CREATE_CONSUMER_GROUP ( consumer_group =>'BATCH',comment =>'night jobs',cpu_mth =>'ROUND-ROBIN'); END;;BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;;BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());

		// ALTER targets the existing SYS_GROUP. Only the comment is set, yet new_cpu_mth is still
		// sent.
		ALTERCONSUMER_GROUP alter = (ALTERCONSUMER_GROUP) dispatch("ALTERCONSUMER_GROUP", "CONSUMER GROUP", "ALTER", "", "SYS_GROUP");
		property(alter.tables.get(0).get(0), "COMMENT", "system");
		assertEquals("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;; BEGIN DBMS_RESOURCE_MANAGER.UPDATE_CONSUMER_GROUP (consumer_group =>'SYS_GROUP',new_comment =>'system',new_cpu_mth => 'ROUND-ROBIN'); END;;BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;;BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;", run(alter));
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void createResourcePlanAndDirective() throws Exception {
		// The plan NIGHT created here is the plan the directive below refers to.
		CREATERESOURCE_PLAN plan = (CREATERESOURCE_PLAN) dispatch("CREATERESOURCE_PLAN", "RESOURCE PLAN", "CREATE", "", "");
		property(plan.tables.get(0).get(0), "PLAN", "NIGHT");
		property(plan.tables.get(0).get(0), "COMMENT", "night plan");
		// Creating a plan also adds the OTHER_GROUPS directive inside the same pending area,
		// before validation.
		assertEquals("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;; BEGIN DBMS_RESOURCE_MANAGER.CREATE_PLAN ( plan =>'NIGHT',comment =>'night plan',cpu_mth =>'EMPHASIS', active_sess_pool_mth =>'ACTIVE_SESS_POOL_ABSOLUTE',parallel_degree_limit_mth =>'PARALLEL_DEGREE_LIMIT_ABSOLUTE',queueing_mth =>'FIFO_TIMEOUT'); END;;BEGIN dbms_resource_manager.create_plan_directive( plan =>'NIGHT',GROUP_OR_SUBPLAN=>'OTHER_GROUPS',COMMENT=>'initial mandatory group'); END; ;BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;;BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;", run(plan));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATERESOURCE_PLAN_DIRECTIVE directive = (CREATERESOURCE_PLAN_DIRECTIVE) dispatch("CREATERESOURCE_PLAN_DIRECTIVE", "RESOURCE PLAN DIRECTIVE", "CREATE", "", "");
		property(directive.tables.get(0).get(0), "PLAN", "NIGHT");
		property(directive.tables.get(0).get(0), "GROUP_OR_SUBPLAN", "BATCH");
		property(directive.tables.get(0).get(0), "CPU_P1", "60");
		// The set CPU_P1 goes out unquoted as 60. Unset numeric options go out as null, and
		// switch_estimate as FALSE.
		assertEquals("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;; BEGIN DBMS_RESOURCE_MANAGER.CREATE_PLAN_DIRECTIVE ( plan =>'NIGHT', group_or_subplan =>'BATCH', comment=>null, cpu_p1 =>60, cpu_p2=>null, cpu_p3=>null, cpu_p4=>null, cpu_p5=>null, cpu_p6=>null, cpu_p7=>null, cpu_p8=>null, active_sess_pool_p1=>null, queueing_p1=>null, parallel_degree_limit_p1 =>null, switch_group=>null, switch_time=>null, switch_estimate=>FALSE, max_est_exec_time=>null, undo_pool=>null, max_idle_time=>null, max_idle_blocker_time=>null, switch_time_in_call=>null) ; END;;BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;;BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;", run(directive));
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void createJobProgramScheduleAndWindow() throws Exception {
		CREATEJOB job = (CREATEJOB) dispatch("CREATEJOB", "JOB", "CREATE", "SYSTEM", "");
		((JComboBox) field(job, "d")).setSelectedItem("NOTHING(SINGLE CALL)");
		property(job.tables.get(0).get(0), "JOB NAME", "PURGE_LOG");
		property(job.tables.get(0).get(0), "JOB TYPE", "PLSQL_BLOCK");
		property(job.tables.get(0).get(0), "JOB ACTION", "BEGIN NULL; END;");
		property(job.tables.get(0).get(0), "REPEAT INTERVAL", "FREQ=DAILY");
		// Defaults not set in the table still appear in the script: job_class DEFAULT_JOB_CLASS,
		// enabled FALSE, auto_drop TRUE, and null dates and comments.
		assertEquals("BEGIN DBMS_SCHEDULER.CREATE_JOB(job_name=>'PURGE_LOG',job_type=>'PLSQL_BLOCK',job_action=>'BEGIN NULL; END;',number_of_arguments=>0,start_date=>null,repeat_interval=>'FREQ=DAILY',end_date=>null,job_class=>'DEFAULT_JOB_CLASS',enabled=>FALSE,auto_drop=>TRUE,comments=>null); END;", run(job));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATEPROGRAM program = (CREATEPROGRAM) dispatch("CREATEPROGRAM", "PROGRAM", "CREATE", "SYSTEM", "");
		property(program.tables.get(0).get(0), "PROGRAM NAME", "PURGE");
		property(program.tables.get(0).get(0), "PROGRAM TYPE", "STORED_PROCEDURE");
		property(program.tables.get(0).get(0), "PROGRAM ACTION", "SYSTEM.PURGE_ALL");
		// A program gets number_of_arguments 0, enabled FALSE and null comments when those rows
		// are left unset.
		assertEquals("BEGIN DBMS_SCHEDULER.CREATE_PROGRAM(program_name=>'PURGE',program_type=>'STORED_PROCEDURE',program_action=>'SYSTEM.PURGE_ALL',number_of_arguments =>0 ,enabled=>FALSE,comments =>null ); END;", run(program));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATESCHEDULE schedule = (CREATESCHEDULE) dispatch("CREATESCHEDULE", "SCHEDULE", "CREATE", "SYSTEM", "");
		property(schedule.tables.get(0).get(0), "SCHEDULE NAME", "NIGHTLY");
		property(schedule.tables.get(0).get(0), "REPEAT INTERVAL", "FREQ=DAILY;BYHOUR=2");
		// An unset start date is passed as null. The repeat interval keeps its semicolons inside
		// one quoted literal.
		assertEquals("BEGIN DBMS_SCHEDULER.CREATE_SCHEDULE(schedule_name=>'NIGHTLY',start_date=>null ,repeat_interval=>'FREQ=DAILY;BYHOUR=2',end_date=>null,comments=>null); END;", run(schedule));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATEWINDOW window = (CREATEWINDOW) dispatch("CREATEWINDOW", "WINDOW", "CREATE", "SYSTEM", "");
		((JComboBox) field(window, "typeCombo")).setSelectedItem("CALENDAR");
		property(window.tables.get(0).get(0), "WINDOW NAME", "NIGHT_WINDOW");
		property(window.tables.get(0).get(0), "RESOURCE PLAN", "NIGHT");
		property(window.tables.get(0).get(0), "REPEAT INTERVAL", "FREQ=DAILY;BYHOUR=22");
		property(window.tables.get(0).get(0), "DURATION", "INTERVAL '8' HOUR");
		// DURATION is inserted as an unquoted interval literal, while names and the plan are
		// quoted. window_priority defaults to LOW.
		assertEquals("BEGIN DBMS_SCHEDULER.CREATE_WINDOW(window_name=>'NIGHT_WINDOW',resource_plan=>'NIGHT',start_date =>null ,repeat_interval=>'FREQ=DAILY;BYHOUR=22',end_date=>null ,duration=>INTERVAL '8' HOUR,window_priority=>'LOW',comments=>null ); END;", run(window));
		assertEquals("[SQL executed successfully]", messages.toString());
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of occurrences: text containing the word twice splits into three pieces. Four
		// occurrences are expected, one each for job, program, schedule and window.
		assertEquals(4, recorded("%DBMS_SCHEDULER.CREATE_%").split("DBMS_SCHEDULER", -1).length - 1);

		schedule = (CREATESCHEDULE) dispatch("CREATESCHEDULE", "SCHEDULE", "CREATE", "SYSTEM", "");
		property(schedule.tables.get(0).get(0), "SCHEDULE NAME", "WEEKLY");
		property(schedule.tables.get(0).get(0), "COMMENTS", "Bob's backups");
		// The apostrophe in the comment is doubled inside the quoted literal. An unset repeat
		// interval goes out as null.
		assertEquals("BEGIN DBMS_SCHEDULER.CREATE_SCHEDULE(schedule_name=>'WEEKLY',start_date=>null ,repeat_interval =>null,end_date=>null,comments=>'Bob''s backups'); END;", run(schedule));
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void gatherDatabaseStatistics() throws Exception {
		GATHER_STATSDATABASE dialog = (GATHER_STATSDATABASE) dispatch("GATHER_STATSDATABASE", "DATABASE", "GATHER STATS", "", "");
		((JTextField) field(dialog, "estimatePercentField")).setText("10");
		((JTextField) field(dialog, "methodOptField")).setText("FOR ALL COLUMNS SIZE 1");
		// The percent is inserted as a bare number, while the method option becomes a quoted
		// string.
		assertEquals("BEGIN DBMS_STATS.GATHER_DATABASE_STATS(estimate_percent => 10, method_opt => 'FOR ALL COLUMNS SIZE 1'); END;", run(dialog));
		assertEquals("[SQL executed successfully]", messages.toString());
	}
}
