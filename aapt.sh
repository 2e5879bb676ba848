#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class paths and makes R (app and library packages) and target/resources.ap_
# with Debian's aapt.
set -e
t=target
for scope in main test; do
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    mkdir -p $out
    for aar in $t/aars/$scope/*.aar; do
        d=$t/aar/$scope/$(basename "$aar" .aar)
        [ -d "$d" ] && continue
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
        done
        # aapt v1 does not read some newer resource syntax.
        [ -d "$d/res" ] || continue
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
        find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    done
done

packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/main/*/AndroidManifest.xml | sort -u | paste -sd:)
res=()
for d in $t/aar/main/*/res; do res+=(-S "$d"); done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "britera.mmca.daikuan:$packages" -F $t/resources.ap_
