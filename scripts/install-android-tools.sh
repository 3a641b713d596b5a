#!/usr/bin/env bash
# Debian packages the build needs: aapt (v1) + the API 29 framework-res.apk it links against,
# zip/unzip (AAR handling in scripts/android-prebuild.sh and scripts/kotlinc.sh).
set -euo pipefail
need() {
  for c in aapt zip unzip; do command -v "$c" >/dev/null || return 0; done
  [ -f /usr/share/android-framework-res/framework-res.apk ] || return 0
  return 1
}
need || exit 0
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
export DEBIAN_FRONTEND=noninteractive
for i in $(seq 1 20); do          # apt may be locked by another process: wait and retry
  if $SUDO apt-get -o DPkg::Lock::Timeout=120 update -q &&
     $SUDO apt-get -o DPkg::Lock::Timeout=120 install -y -q aapt android-framework-res zip unzip; then
    exit 0
  fi
  echo "apt-get failed (locked?), retry $i/20 in 15 s" >&2; sleep 15
done
exit 1
