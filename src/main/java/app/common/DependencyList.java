/*
 * Holds dependency declarations as plain strings in Gradle build-script syntax, one line per
 * element, covering libraries this code imports, such as Glide and EventBus, along with others.
 * Nothing in this class reads or applies them; the array is data only.
 */
package app.common;

/**
 * Only static members are declared, so nothing here needs an instance.
 */
public final class DependencyList {


    /**
     * Most elements begin with four spaces, as a line inside a dependencies block would. One
     * element starts with "//" inside the string, so it stays in the array but would be a
     * commented-out line in a build file, and the last element is an "if" line indented by eight
     * spaces rather than a declaration. Blank lines and the comments between elements are Java
     * source only and add no elements. The final modifier fixes only the array reference; any
     * caller can still reassign its elements.
     */
    public static final String[] DEPENDENCIES = new String[]{
            "    implementation fileTree(include: ['*.jar', '*.aar'], dir: 'libs')",

            "    implementation 'androidx.appcompat:appcompat:1.1.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.google.android.material:material:1.2.1'",
            "    implementation 'androidx.multidex:multidex:2.0.1'",
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            "    implementation 'com.jakewharton:butterknife:10.1.0'",
            "    implementation 'com.trello:rxlifecycle-components:0.6.1'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'com.daimajia.easing:library:2.0@aar'",
            "    implementation 'com.daimajia.androidanimations:library:2.3@aar'",
            "    implementation 'com.alibaba:fastjson:1.2.56'",
            "    implementation 'com.github.goweii:AnyLayer:2.5.0'",
            "    implementation 'com.tencent.bugly:crashreport:4.0.4'",              //腾讯bugly
            "    implementation 'com.muddzdev:styleabletoast:2.2.3'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",                    //Banner
            "    implementation 'jp.wasabeef:glide-transformations:4.1.0'",
            "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",

            "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:3.0.0'",
            "//    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:v3.1.9'",               //广告SDK

            "    implementation 'cn.jiguang.sdk:jcore:3.3.0'",
            "    implementation 'cn.jiguang.sdk:janalytics:2.1.4'",
            "    implementation 'cn.jiguang.sdk:jpush:4.7.2'",
            // 华为厂商依赖
            "    implementation 'com.huawei.hms:push:6.1.0.300'",
            // 华为
            "    implementation 'cn.jiguang.sdk.plugin:huawei:4.7.2'",
            // 小米
            "    implementation 'cn.jiguang.sdk.plugin:xiaomi:4.7.2'",
            // 0ppo
            "    implementation 'cn.jiguang.sdk.plugin:oppo:4.7.2'",
            // vivo
            "    implementation 'cn.jiguang.sdk.plugin:vivo:4.7.2'",
            // 魅族
            "    implementation 'cn.jiguang.sdk.plugin:meizu:4.7.2'",
            "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",        // 滚轮

            "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation 'com.google.code.gson:gson:2.8.9'",
            "    implementation 'io.github.zguop:pager2Banner:1.0.5'",
            "    implementation  'com.tencent.mm.opensdk:wechat-sdk-android-without-mta:6.6.5'",
            "    implementation 'com.bafenyi.security:security:1.0.0'",
            "    implementation 'com.bafenyi.settings:ui_style_7:1.0.0'",

            "    implementation 'org.litepal.android:core:2.0.0'",
            "    implementation 'com.github.hackware1993:MagicIndicator:1.7.0'",//指示器

            "        if (line.contains('implementation')) {",

    };

}
