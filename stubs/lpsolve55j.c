/* Stand-in for lpsolve55j, the native half of lp_solve's Java wrapper (lpsolve.LpSolve from
   com.datumbox:lpsolve), which no registry serves. It holds only the native methods that Dieta
   calls, and the class's static init(); each hands on to lp_solve itself (Debian's
   liblpsolve55-dev). The model's pointer lives in the object's private long field lp. */
#include <stdint.h>
#include <jni.h>
#include <lpsolve/lp_lib.h>

static jfieldID lpField;
static jmethodID lpConstructor;

static lprec *model(JNIEnv *env, jobject self)
{
	return (lprec *) (intptr_t) (*env)->GetLongField(env, self, lpField);
}

static void fail(JNIEnv *env, const char *message)
{
	(*env)->ThrowNew(env, (*env)->FindClass(env, "lpsolve/LpSolveException"), message);
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_init(JNIEnv *env, jclass cls)
{
	lpField = (*env)->GetFieldID(env, cls, "lp", "J");
	lpConstructor = (*env)->GetMethodID(env, cls, "<init>", "(J)V");
}

JNIEXPORT jobject JNICALL Java_lpsolve_LpSolve_makeLp(JNIEnv *env, jclass cls, jint rows, jint columns)
{
	lprec *lp = make_lp(rows, columns);
	if (lp == NULL)
	{
		fail(env, "make_lp failed");
		return NULL;
	}
	return (*env)->NewObject(env, cls, lpConstructor, (jlong) (intptr_t) lp);
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_deleteLp(JNIEnv *env, jobject self)
{
	delete_lp(model(env, self));
	(*env)->SetLongField(env, self, lpField, 0);
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_setInt(JNIEnv *env, jobject self, jint column, jboolean isInt)
{
	set_int(model(env, self), column, isInt ? TRUE : FALSE);
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_setObjFn(JNIEnv *env, jobject self, jdoubleArray row)
{
	jdouble *values = (*env)->GetDoubleArrayElements(env, row, NULL);
	MYBOOL ok = set_obj_fn(model(env, self), values);
	(*env)->ReleaseDoubleArrayElements(env, row, values, JNI_ABORT);
	if (!ok)
		fail(env, "set_obj_fn failed");
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_setMinim(JNIEnv *env, jobject self)
{
	set_minim(model(env, self));
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_addConstraint(JNIEnv *env, jobject self, jdoubleArray row, jint type, jdouble rh)
{
	jdouble *values = (*env)->GetDoubleArrayElements(env, row, NULL);
	MYBOOL ok = add_constraint(model(env, self), values, type, rh);
	(*env)->ReleaseDoubleArrayElements(env, row, values, JNI_ABORT);
	if (!ok)
		fail(env, "add_constraint failed");
}

JNIEXPORT jint JNICALL Java_lpsolve_LpSolve_solve(JNIEnv *env, jobject self)
{
	return solve(model(env, self));
}

JNIEXPORT jint JNICALL Java_lpsolve_LpSolve_getNrows(JNIEnv *env, jobject self)
{
	return get_Nrows(model(env, self));
}

JNIEXPORT jint JNICALL Java_lpsolve_LpSolve_getNcolumns(JNIEnv *env, jobject self)
{
	return get_Ncolumns(model(env, self));
}

JNIEXPORT jdouble JNICALL Java_lpsolve_LpSolve_getVarPrimalresult(JNIEnv *env, jobject self, jint index)
{
	return get_var_primalresult(model(env, self), index);
}

JNIEXPORT void JNICALL Java_lpsolve_LpSolve_printSolution(JNIEnv *env, jobject self, jint columns)
{
	print_solution(model(env, self), columns);
	fflush(stdout);
}
