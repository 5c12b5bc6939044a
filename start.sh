#!/bin/bash
# Starts Silver Sash Developer: builds when needed, starts the database stand-in on localhost:1521 when nothing listens
# there, lays out the data folder (ALLUSERSPROFILE) with the shipped default settings, and runs frames.mainFrame.
set -e
cd "$(dirname "$0")"
DATA="${SILVERSASH_DATA:-$HOME/silversash-data}"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
mkdir -p "$DATA/work" "$DATA/log" "$DATA/scripts" "$DATA/other" "$DATA/standin"
if ! (exec 3<>/dev/tcp/127.0.0.1/1521) 2>/dev/null; then
  nohup java -cp "$CP" -Dstandin.port=1521 -Dstandin.dir="$DATA/standin" standin.StandIn > "$DATA/standin.log" 2>&1 &
  for i in $(seq 1 50); do (exec 3<>/dev/tcp/127.0.0.1/1521) 2>/dev/null && break; sleep 0.2; done
fi
# the default settings, under the exact names the program builds from ALLUSERSPROFILE, unless they exist
for f in target/classes/defaults/*; do
  name="$(basename "$f")"
  [ -e "$DATA/$name" ] || sed -e "s|DATA/|$DATA/|g" -e "s|STUBSBIN/|$PWD/stubs/bin/|g" "$f" > "$DATA/$name"
done
[ -e target/classes/tnsnameslocation.xml ] ||
  echo "<tnsnames><path>$DATA/tnsnames.ora</path></tnsnames>" > target/classes/tnsnameslocation.xml
export ALLUSERSPROFILE="$DATA/" TNS_ADMIN="$DATA"
exec java -cp "$CP" frames.mainFrame
