/*
 * Wraps reflection lookups by class name so that a missing class yields false instead of throwing.
 * It also builds class-name labels for objects.
 */
package com.tencent.bugly.common.util

/**
 * 反射类帮助类
 */
object ClassUtil {
    @JvmStatic
    fun classAvailable(className: String): Boolean {
        return try {
            // Loading the class here may also run its static initializer.
            Class.forName(className)
            true
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun getClassName(obj: Any, withIndex: Int? = null): String {
        // For example, a String with withIndex 2 gives java.lang.String[2], and without an index
        // just java.lang.String.
        return if (withIndex != null){
            "${obj.javaClass.name}[$withIndex]"
        }else{
            obj.javaClass.name
        }
    }

    @JvmStatic
    fun objectIsInstanceClass(obj: Any?, className: String): Boolean {
        // Returns early for null, since null is never an instance of any class, and skips loading
        // the class.
        if (obj == null) {
            return false
        }
        try {
            return Class.forName(className).isInstance(obj)
        } catch (ignored: ClassNotFoundException) {
        }

        return false
    }

}
