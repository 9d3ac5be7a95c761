#!/bin/bash
# Sorts the first commit's files: every file in src/unbuilt/java goes back to src/main/java, then
# the files that fail to compile move out again, round after round, until the app module compiles
# from clean classes. Run from the repository root after `mvn -B install -pl build/deps -am`.
set -u
move() { # src dst: git mv for tracked files, mv otherwise
  mkdir -p "$(dirname "$2")"
  if git ls-files --error-unmatch "$1" >/dev/null 2>&1; then git mv -f "$1" "$2"; else mv "$1" "$2"; fi
}
find src/unbuilt/java -type f | while read -r f; do move "$f" "src/main/java/${f#src/unbuilt/java/}"; done
# kotlinc makes these frames itself from the repositories' Kotlin sources: their decompiled copies stay out
for f in src/main/java/com/alsazo/app/data/repository/*\$*\$1.java; do
  case "$f" in *_TYPE\$1.java) ;; *) move "$f" "src/unbuilt/java/${f#src/main/java/}" ;; esac
done
# Frames and lambdas that kotlinc makes from built .kt files, older copies whose role a built
# class fills, and copies of library and ad-SDK internals stay out although they compile
# (src/unbuilt/README.md, reasons 1 to 4)
for f in app/ads/LoggerHolder.java priority/PriorityMappings.java talnetix/TalneTixDependencies.java \
    app/ipc/RuntimeStartContinuation.java app/suspend/HealthCheckContinuation.java \
    app/vpn/ActionContinuation.java app/vpn/FirstStepContinuation.java app/vpn/FourthStepContinuation.java \
    app/vpn/ThirdStepContinuation.java com/lanlevio/basevpn/vpn/internal/service/WarmUpContinuation.java \
    vpn/state/ServiceSuspendContinuation.java \
    app/home/ActionLambda.java app/home/ButtonContent2.java app/home/ConnectContinuation.java \
    app/home/DialogActionLambda.java app/home/ErrorContinuation.java app/home/IconTextContent.java \
    app/home/LoadContinuation.java app/home/LoginFormContent.java app/home/ProtocolPickerContent.java \
    app/home/RefreshServersContinuation.java app/home/ServerCardContent.java app/home/ServerItemContent.java \
    app/home/VpnScreenContent2.java app/home/VpnStatusContent.java app/login/PaywallLauncher.java \
    com/alsazo/app/data/repository/TimedActionCoroutine.kt com/alsazo/app/vpn/BooleanContinuation2.kt \
    com/alsazo/app/vpn/ControllerStartContinuation.java com/alsazo/app/vpn/ControllerStepContinuation.java \
    com/alsazo/app/vpn/ControllerStopContinuation.java com/alsazo/app/vpn/FetchConfigContinuation.java \
    com/alsazo/app/vpn/HealthTicksContinuation.java com/alsazo/app/vpn/ObservationContinuation.java \
    com/alsazo/app/vpn/RefreshSupport.kt com/alsazo/app/vpn/ServiceStartContinuation.java \
    com/alsazo/app/vpn/ServiceStepContinuation.java com/alsazo/app/vpn/StartForSureRelayContinuation.java \
    com/alsazo/app/vpn/StartTunnelContinuation.java com/alsazo/app/vpn/StopEnhancedPresenceContinuation.java \
    com/alsazo/app/vpn/StopTunnelContinuation.java com/alsazo/app/vpn/StopTunnelLockedContinuation.java \
    com/alsazo/app/vpn/TrafficPresenceReporter.kt com/alsazo/app/vpn/TunnelDisconnectJob.kt \
    com/alsazo/app/vpn/TunnelRefreshLoop.kt com/alsazo/app/vpn/TunnelServiceAction.java \
    com/alsazo/app/vpn/TunnelStopJob.kt com/alsazo/app/vpn/TunnelStopper.kt \
    app/injection/ActivityComponentBase.java app/injection/MainActivityEntryPoint.java \
    app/injection/UnblockAppEntryPoint.java app/tunnel/CleanupContinuation.java app/tunnel/DelayContinuation.java \
    app/tunnel/DisconnectContinuation.java app/tunnel/ProbeContinuation.java app/tunnel/ReadyContinuation.java \
    app/tunnel/ReconnectContinuation2.java app/tunnel/RetryContinuation2.java app/tunnel/SerialContinuation.java; do
  move "src/main/java/$f" "src/unbuilt/java/$f"
done
log=build/app/target/sort-sources.log
for round in $(seq 1 80); do
  rm -rf build/app/target/classes
  mkdir -p build/app/target
  mvn -B -o -q -pl build/app compile > "$log" 2>&1
  grep -q '^\[ERROR\]' "$log" || { echo "compiles after $round rounds"; exit 0; }
  files=$(grep -oE "^\[ERROR\] $PWD/src/main/java/[^:]+\.(kt|java)" "$log" | sed "s|^\[ERROR\] $PWD/||" | sort -u)
  [ -n "$files" ] || { echo "errors outside the sources: see $log"; exit 1; }
  echo "round $round: $(echo "$files" | wc -l) files wait"
  for f in $files; do move "$f" "src/unbuilt/java/${f#src/main/java/}"; done
done
exit 1
