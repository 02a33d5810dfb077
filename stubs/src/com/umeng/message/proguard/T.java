// Stand-in for the Umeng push SDK (service not served here): an obfuscated SDK class the app only
// names as a type argument.
package com.umeng.message.proguard;

public class T {
}
