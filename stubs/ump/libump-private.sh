#!/bin/sh
# Launcher of the stand-in for the private-transport helper libump-private.so (ump/PrivateHelper.java):
# the build installs it as target/native/libump-private.so, beside the build's classes and the
# class path it lists in target/classpath.txt, and runs nothing else. Any JVM (Arm or x86) runs it.
here=$(dirname "$0")/..
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -Xshare:auto -XX:TieredStopAtLevel=1 \
    -cp "$here/classes:$(cat "$here/classpath.txt")" ump.PrivateHelper "$@"
