/*
 * Stand-in for the GDS box's native library (a device library, not rebuilt): libgdsjni.
 * Each native method of com.example.gdsjni.GDSToolSDK and GDSSetParam is forwarded, with its arguments
 * boxed into an Object[], to the static Java method com.symetia.netdevice.StandInGds.call(String
 * method, Object self, Object[] args), which answers from the stand-in recorder's data file.
 * Generated from the native declarations of the two classes.
 */
#include <jni.h>

static jobject call(JNIEnv *env, jobject self, const char *name, jobjectArray args) {
    jclass cls = (*env)->FindClass(env, "com/symetia/netdevice/StandInGds");
    if (cls == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "call",
            "(Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    if (m == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, cls, m, (*env)->NewStringUTF(env, name), self, args);
}

static jobjectArray array(JNIEnv *env, int n) {
    return (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
}

static jobject box(JNIEnv *env, const char *cls_name, const char *sig, jvalue v) {
    jclass cls = (*env)->FindClass(env, cls_name);
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "valueOf", sig);
    return (*env)->CallStaticObjectMethodA(env, cls, m, &v);
}

static jlong unbox_long(JNIEnv *env, jobject o) {
    if (o == NULL) return -1;
    jclass cls = (*env)->FindClass(env, "java/lang/Number");
    return (*env)->CallLongMethod(env, o, (*env)->GetMethodID(env, cls, "longValue", "()J"));
}

JNIEXPORT jint JNICALL
Java_com_example_gdsjni_GDSToolSDK_Login(JNIEnv *env, jobject self, jstring devID, jint timeOut) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, devID);
    { jvalue v; v.i = timeOut; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.Login", args);
    return (jint) unbox_long(env, r);
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSToolSDK_LogoutAll(JNIEnv *env, jobject self, jint flag) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = flag; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.LogoutAll", args);
    (void) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSVersion(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetGDSVersion", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSVersionAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetGDSVersionAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSInstallData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetGDSInstallData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSInstallDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetGDSInstallDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSWorkMode(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetGDSWorkMode", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSWorkModeAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetGDSWorkModeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetEngineType(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetEngineType", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetEngineTypeAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetEngineTypeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSNetWorkParam(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetGDSNetWorkParam", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSNetWorkParamAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetGDSNetWorkParamAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetNetWorkState(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetNetWorkState", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetErrorCode(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetErrorCode", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetErrorCodeAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetErrorCodeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_ClearErrorCode(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.ClearErrorCode", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_ClearErrorCodeAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.ClearErrorCodeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetOBDData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetOBDDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDVersion(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetOBDVersion", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDVersionAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetOBDVersionAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDOr6AxisState(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetOBDOr6AxisState", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDOr6AxisStateAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetOBDOr6AxisStateAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDSupportEngineTypes(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetOBDSupportEngineTypes", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetOBDSupportEngineTypesAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetOBDSupportEngineTypesAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetBaseStatisticsData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetBaseStatisticsData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetBaseStatisticsDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetBaseStatisticsDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetEconomyStatisticsData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetEconomyStatisticsData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetEconomyStatisticsDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetEconomyStatisticsDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetDriveStatisticsData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetDriveStatisticsData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetDriveStatisticsDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetDriveStatisticsDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_ClearStatisticsData(JNIEnv *env, jobject self, jint type) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = type; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.ClearStatisticsData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_ClearStatisticsDataAsync(JNIEnv *env, jobject self, jint type, jobject callBack) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = type; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.ClearStatisticsDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetAlarmInAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetAlarmInAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetAlarmThreshold(JNIEnv *env, jobject self, jint type) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = type; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.GetAlarmThreshold", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetAlarmThresholdAsync(JNIEnv *env, jobject self, jint type, jobject callBack) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = type; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetAlarmThresholdAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetLatitudeAndLongitude(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetLatitudeAndLongitude", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetLatitudeAndLongitudeAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetLatitudeAndLongitudeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_CalibrationInertiaSensor(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.CalibrationInertiaSensor", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_CalibrationInertiaSensorAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.CalibrationInertiaSensorAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetSystemDate(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.GetSystemDate", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetSystemDateAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.GetSystemDateAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_PCRequestLink(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.PCRequestLink", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_PCRequestLinkAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.PCRequestLinkAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSInstallData(JNIEnv *env, jobject self, jint urgeModel) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = urgeModel; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetGDSInstallData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSInstallDataAsync(JNIEnv *env, jobject self, jint urgeModel, jobject callBack) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = urgeModel; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetGDSInstallDataAsync", args);
    return (jobject) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSToolSDK_RestartGDS(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.RestartGDS", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSToolSDK_RestartGDSAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.RestartGDSAsync", args);
    (void) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_UpgradeGDS(JNIEnv *env, jobject self, jbyteArray upGradeMsg) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, upGradeMsg);
    jobject r = call(env, self, "GDSToolSDK.UpgradeGDS", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_UpgradeGDSAsync(JNIEnv *env, jobject self, jbyteArray upGradeMsg, jobject callBack) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, upGradeMsg);
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.UpgradeGDSAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSWorkMode(JNIEnv *env, jobject self, jint workModel) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = workModel; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetGDSWorkMode", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSWorkModeAsync(JNIEnv *env, jobject self, jint workModel, jobject callBack) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = workModel; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetGDSWorkModeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetEngineType(JNIEnv *env, jobject self, jint engineType) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = engineType; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetEngineType", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetEngineTypeAsync(JNIEnv *env, jobject self, jint engineType, jobject callBack) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = engineType; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetEngineTypeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetOBDSupportEngineTypes(JNIEnv *env, jobject self, jbyteArray param) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    jobject r = call(env, self, "GDSToolSDK.SetOBDSupportEngineTypes", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetOBDSupportEngineTypesAsync(JNIEnv *env, jobject self, jbyteArray param, jobject callBack) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetOBDSupportEngineTypesAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSNetWorkParam(JNIEnv *env, jobject self, jbyteArray param) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    jobject r = call(env, self, "GDSToolSDK.SetGDSNetWorkParam", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSParamAsync(JNIEnv *env, jobject self, jbyteArray param, jobject Callback) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    (*env)->SetObjectArrayElement(env, args, 1, Callback);
    jobject r = call(env, self, "GDSToolSDK.SetGDSParamAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_GetGDSParamAsync(JNIEnv *env, jobject self, jbyteArray param, jobject Callback) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    (*env)->SetObjectArrayElement(env, args, 1, Callback);
    jobject r = call(env, self, "GDSToolSDK.GetGDSParamAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGDSNetWorkParamAsync(JNIEnv *env, jobject self, jbyteArray param, jobject callBack) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetGDSNetWorkParamAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetSystemDate(JNIEnv *env, jobject self, jobjectArray param) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    jobject r = call(env, self, "GDSToolSDK.SetSystemDate", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetSystemDateAsync(JNIEnv *env, jobject self, jbyteArray param, jobject callBack) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, param);
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetSystemDateAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_TransparendOBDUpgrade(JNIEnv *env, jobject self, jobjectArray customData, jobjectArray customdata) {
    jobjectArray args = array(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, customData);
    (*env)->SetObjectArrayElement(env, args, 1, customdata);
    jobject r = call(env, self, "GDSToolSDK.TransparendOBDUpgrade", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_TransparendOBDUpgradeAsync(JNIEnv *env, jobject self, jbyteArray port, jbyteArray param, jobject callBack) {
    jobjectArray args = array(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, port);
    (*env)->SetObjectArrayElement(env, args, 1, param);
    (*env)->SetObjectArrayElement(env, args, 2, callBack);
    jobject r = call(env, self, "GDSToolSDK.TransparendOBDUpgradeAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SendInertiaSensorData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.SendInertiaSensorData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SendInertiaSensorDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.SendInertiaSensorDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SendEventData(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.SendEventData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SendEventDataAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.SendEventDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetAlarmOutAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetAlarmOutAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetTotakMileageAndOilBaseValue(JNIEnv *env, jobject self, jint first, jbyteArray param) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, param);
    jobject r = call(env, self, "GDSToolSDK.SetTotakMileageAndOilBaseValue", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetTotakMileageAndOilBaseValueAsync(JNIEnv *env, jobject self, jint first, jbyteArray param, jobject callBack) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, param);
    (*env)->SetObjectArrayElement(env, args, 2, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetTotakMileageAndOilBaseValueAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetBatteryVoltageData(JNIEnv *env, jobject self, jint param) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetBatteryVoltageData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetBatteryVoltageDataAsync(JNIEnv *env, jobject self, jint param, jobject callBack) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 1, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetBatteryVoltageDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetCoolantTempData(JNIEnv *env, jobject self, jint first, jint param) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetCoolantTempData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetCoolantTempDataAsync(JNIEnv *env, jobject self, jint first, jint param, jobject callBack) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetCoolantTempDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetIdlespeedTooLongData(JNIEnv *env, jobject self, jint first, jint second, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = second; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetIdlespeedTooLongData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetIdlespeedTooLongDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetIdlespeedTooLongDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetEngineOverTurnData(JNIEnv *env, jobject self, jint first, jint param) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetEngineOverTurnData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetEngineOverTurnDataAsync(JNIEnv *env, jobject self, jint first, jint param, jobject callBack) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetEngineOverTurnDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetEngineMissData(JNIEnv *env, jobject self, jint first, jint smart, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetEngineMissData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetEngineMissDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetEngineMissDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGlideAirData(JNIEnv *env, jobject self, jint first, jint smart, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetGlideAirData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetGlideAirDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetGlideAirDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetLeftSharpData(JNIEnv *env, jobject self, jint first, jint smart, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetLeftSharpData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetLeftSharpDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetLeftSharpDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetRapidAccData(JNIEnv *env, jobject self, jint first, jint smart, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetRapidAccData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetRapidAccDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetRapidAccDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetRapidDecData(JNIEnv *env, jobject self, jint first, jint smart, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetRapidDecData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetRapidDecDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetRapidDecDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetRightSharpData(JNIEnv *env, jobject self, jint first, jint smart, jint param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetRightSharpData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetRightSharpDataAsync(JNIEnv *env, jobject self, jint first, jint smart, jint param, jobject callBack) {
    jobjectArray args = array(env, 4);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = smart; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 3, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetRightSharpDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetInertiaSensorTimeInterval(JNIEnv *env, jobject self, jint first, jint param) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetInertiaSensorTimeInterval", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetInertiaSensorTimeIntervalAsync(JNIEnv *env, jobject self, jint first, jint param, jobject callBack) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetInertiaSensorTimeIntervalAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetKickDownData(JNIEnv *env, jobject self, jint first, jint param) {
    jobjectArray args = array(env, 2);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    jobject r = call(env, self, "GDSToolSDK.SetKickDownData", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetKickDownDataAsync(JNIEnv *env, jobject self, jint first, jint param, jobject callBack) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.i = first; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    { jvalue v; v.i = param; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetKickDownDataAsync", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetDefaultAlarmThreshold(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.SetDefaultAlarmThreshold", args);
    return (jobject) r;
}

JNIEXPORT jobject JNICALL
Java_com_example_gdsjni_GDSToolSDK_SetDefaultAlarmThresholdAsync(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.SetDefaultAlarmThresholdAsync", args);
    return (jobject) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSToolSDK_RegisterReconnectWill(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.RegisterReconnectWill", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSToolSDK_RegisterReconnectDid(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.RegisterReconnectDid", args);
    (void) r;
}

JNIEXPORT jint JNICALL
Java_com_example_gdsjni_GDSToolSDK_RegisterAll(JNIEnv *env, jobject self, jobject callBack) {
    jobjectArray args = array(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, callBack);
    jobject r = call(env, self, "GDSToolSDK.RegisterAll", args);
    return (jint) unbox_long(env, r);
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSToolSDK_Close(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSToolSDK.Close", args);
    (void) r;
}

JNIEXPORT jlong JNICALL
Java_com_example_gdsjni_GDSSetParam_InitGDSSetParamPoint(JNIEnv *env, jobject self) {
    jobjectArray args = array(env, 0);
    jobject r = call(env, self, "GDSSetParam.InitGDSSetParamPoint", args);
    return (jlong) unbox_long(env, r);
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_DeleteGDSSetParamPoint(JNIEnv *env, jobject self, jlong point) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    jobject r = call(env, self, "GDSSetParam.DeleteGDSSetParamPoint", args);
    (void) r;
}

JNIEXPORT jint JNICALL
Java_com_example_gdsjni_GDSSetParam_Size(JNIEnv *env, jobject self, jlong point) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    jobject r = call(env, self, "GDSSetParam.Size", args);
    return (jint) unbox_long(env, r);
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddByteParamByte(JNIEnv *env, jobject self, jlong point, jbyte id, jbyteArray param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.b = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Byte", "(B)Ljava/lang/Byte;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, param);
    jobject r = call(env, self, "GDSSetParam.AddByteParamByte", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddByteParamUShortSystem(JNIEnv *env, jobject self, jlong point, jbyte id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.b = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Byte", "(B)Ljava/lang/Byte;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddByteParamUShortSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddByteParamUShort12(JNIEnv *env, jobject self, jlong point, jbyte id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.b = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Byte", "(B)Ljava/lang/Byte;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddByteParamUShort12", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddByteParamUIntSystem(JNIEnv *env, jobject self, jlong point, jbyte id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.b = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Byte", "(B)Ljava/lang/Byte;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddByteParamUIntSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddByteParamUInt1234(JNIEnv *env, jobject self, jlong point, jbyte id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.b = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Byte", "(B)Ljava/lang/Byte;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddByteParamUInt1234", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddByteParamString(JNIEnv *env, jobject self, jlong point, jbyte id, jstring param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.b = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Byte", "(B)Ljava/lang/Byte;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, param);
    jobject r = call(env, self, "GDSSetParam.AddByteParamString", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShortParamByte(JNIEnv *env, jobject self, jlong point, jint id, jbyteArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShortParamByte", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShortParamUShortSystem(JNIEnv *env, jobject self, jlong point, jint id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShortParamUShortSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShortParamUShort12(JNIEnv *env, jobject self, jlong point, jint id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShortParamUShort12", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShortParamUIntSystem(JNIEnv *env, jobject self, jlong point, jint id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShortParamUIntSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShortParamUInt1234(JNIEnv *env, jobject self, jlong point, jint id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShortParamUInt1234", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShortParamString(JNIEnv *env, jobject self, jlong point, jint id, jstring param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, param);
    jobject r = call(env, self, "GDSSetParam.AddUShortParamString", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUIntParamByte(JNIEnv *env, jobject self, jlong point, jlong id, jbyteArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUIntParamByte", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUIntParamUShortSystem(JNIEnv *env, jobject self, jlong point, jlong id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUIntParamUShortSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUIntParamUShort12(JNIEnv *env, jobject self, jlong point, jlong id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUIntParamUShort12", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUIntParamUIntSystem(JNIEnv *env, jobject self, jlong point, jlong id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUIntParamUIntSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUIntParamUInt1234(JNIEnv *env, jobject self, jlong point, jlong id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUIntParamUInt1234", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUIntParamString(JNIEnv *env, jobject self, jlong point, jlong id, jstring param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, param);
    jobject r = call(env, self, "GDSSetParam.AddUIntParamString", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShort12ParamByte(JNIEnv *env, jobject self, jlong point, jint id, jbyteArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShort12ParamByte", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShort12ParamUShortSystem(JNIEnv *env, jobject self, jlong point, jint id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShort12ParamUShortSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShort12ParamUShort12(JNIEnv *env, jobject self, jlong point, jint id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShort12ParamUShort12", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShort12ParamUIntSystem(JNIEnv *env, jobject self, jlong point, jint id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShort12ParamUIntSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShort12ParamUInt1234(JNIEnv *env, jobject self, jlong point, jint id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUShort12ParamUInt1234", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUShort12ParamString(JNIEnv *env, jobject self, jlong point, jint id, jstring param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.i = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, param);
    jobject r = call(env, self, "GDSSetParam.AddUShort12ParamString", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUInt1234ParamByte(JNIEnv *env, jobject self, jlong point, jlong id, jbyteArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUInt1234ParamByte", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUInt1234ParamUShortSystem(JNIEnv *env, jobject self, jlong point, jlong id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUInt1234ParamUShortSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUInt1234ParamUShort12(JNIEnv *env, jobject self, jlong point, jlong id, jintArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUInt1234ParamUShort12", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUInt1234ParamUIntSystem(JNIEnv *env, jobject self, jlong point, jlong id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUInt1234ParamUIntSystem", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUInt1234ParamUInt1234(JNIEnv *env, jobject self, jlong point, jlong id, jlongArray value) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, value);
    jobject r = call(env, self, "GDSSetParam.AddUInt1234ParamUInt1234", args);
    (void) r;
}

JNIEXPORT void JNICALL
Java_com_example_gdsjni_GDSSetParam_AddUInt1234ParamString(JNIEnv *env, jobject self, jlong point, jlong id, jstring param) {
    jobjectArray args = array(env, 3);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    { jvalue v; v.j = id; (*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    (*env)->SetObjectArrayElement(env, args, 2, param);
    jobject r = call(env, self, "GDSSetParam.AddUInt1234ParamString", args);
    (void) r;
}

JNIEXPORT jbyteArray JNICALL
Java_com_example_gdsjni_GDSSetParam_GetParamByteArray(JNIEnv *env, jobject self, jlong point) {
    jobjectArray args = array(env, 1);
    { jvalue v; v.j = point; (*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Long", "(J)Ljava/lang/Long;", v)); }
    jobject r = call(env, self, "GDSSetParam.GetParamByteArray", args);
    return (jbyteArray) r;
}
