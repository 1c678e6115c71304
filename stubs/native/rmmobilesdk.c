/*
 * Stand-in for the recorder's SDK native library (a device, not rebuilt): librmmobilesdk.
 * Each native method of com.symetia.rmmiddleware.RMNetSDK is forwarded to a static Java method of
 * the stand-in recorder, com.symetia.netdevice.StandInRecorder, which answers the JSON.
 */
#include <jni.h>

static jclass recorder(JNIEnv *env) {
    return (*env)->FindClass(env, "com/symetia/netdevice/StandInRecorder");
}

JNIEXPORT jstring JNICALL
Java_com_symetia_rmmiddleware_RMNetSDK_LocalSearch(JNIEnv *env, jclass clazz, jstring data) {
    jclass cls = recorder(env);
    if (cls == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "localSearch", "(Ljava/lang/String;)Ljava/lang/String;");
    if (m == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, m, data);
}

JNIEXPORT jlong JNICALL
Java_com_symetia_rmmiddleware_RMNetSDK_NAPIJsonCommand(JNIEnv *env, jclass clazz, jstring data, jobject reqId,
                                                       jbyteArray jsonData, jobject maxLen, jobject retLen) {
    jclass cls = recorder(env);
    if (cls == NULL) return -1;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "napiJsonCommand",
            "(Ljava/lang/String;Lcom/symetia/netdevice/WrapLong;[BLcom/symetia/netdevice/WrapLong;Lcom/symetia/netdevice/WrapLong;)J");
    if (m == NULL) return -1;
    return (*env)->CallStaticLongMethod(env, cls, m, data, reqId, jsonData, maxLen, retLen);
}
