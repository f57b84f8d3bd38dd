#!/bin/sh -e
# Builds R.java and the app's resources under R's ids into target/, then checks the ids.
cd "$(dirname "$0")"
F=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f $F ] || { apt-get update && apt-get install -y aapt android-framework-res; }
R=src/main/java/vn/rennelio/boommania/R.java
rm -rf target && mkdir -p target/classes
javac -d target/classes $R
awk '/class [a-z]/ { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n)
    printf "vn.rennelio.boommania:%s/%s = 0x%x\n", t, n, $6 }' $R | sort > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $F --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt \
    -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk | awk '/resource 0x/ { print "vn.rennelio.boommania:" $3 " = " $2 }' |
    sort | diff target/stable-ids.txt -
echo "$(wc -l < target/stable-ids.txt) ids of R stand in target/app.apk"
