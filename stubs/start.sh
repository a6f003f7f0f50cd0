#!/usr/bin/env bash
# Starts the app the way its users do: builds it if needed, then runs the HR server stand-in and the phone stand-in
# (one JVM) with the app's launcher activity. Type commands at the "phone>" prompt (see stubs/java/standin/phone/Phone.java),
# or give them from a file: bash stubs/start.sh < script.txt
set -euo pipefail
cd "$(dirname "$0")/.."
stamp=target/test-classes/standin/phone/Phone.class
if [ ! -f $stamp ] || [ -n "$(find pom.xml src stubs tools -newer $stamp -type f | head -n 1)" ]; then
  mvn -B -q -DskipTests test-compile >&2
fi
[ -f target/test-classpath.txt ] && [ target/test-classpath.txt -nt pom.xml ] ||
  mvn -B -q dependency:build-classpath -DincludeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
# HRSERVER_ADDRESS (another 127.x.y.z) lets more than one copy run on this machine.
hosts=stubs/hosts
addr=${HRSERVER_ADDRESS:-127.0.0.1}
if [ "$addr" != 127.0.0.1 ]; then
  hosts=target/hosts.$addr && sed "s/^127\.0\.0\.1 /$addr /" stubs/hosts > $hosts
fi
cp=target/test-classes:target/classes:$(tr ':' '\n' < target/test-classpath.txt | grep -v '\.aar$' | paste -sd:)
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Djdk.net.hosts.file=$hosts -Dhrserver.address=$addr \
  -Djavax.net.ssl.trustStore=stubs/hrportal.p12 -Djavax.net.ssl.trustStorePassword=hrportal \
  -Djava.util.logging.config.file=stubs/logging.properties \
  -cp "$cp" standin.phone.Phone
