/*
 * Replaces the inner step of BuglyQQMonitor's hook, because tryHookCallbacks calls this override
 * of hookCallbackMember. The override recognizes a crash listener not by its type but by the
 * concatenated signatures of every method its class declares. It swaps the listener for a dynamic
 * Proxy whose ListenerProxy reports the crash-saving call and then forwards the call to the
 * original. The signature sets must be filled before super.onCreated, because that call already
 * runs the first attempt. From the first retry on, an empty field whose declared type matches also
 * receives a proxy with no delegate, and that proxy answers with default values.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.text.TextUtils;

import com.tencent.gaya.framework.SDKContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

public class BuglyQQProMonitor extends BuglyQQMonitor {

  /**
   * Full concatenated signatures that identify a listener class, in the format methodSignature
   * produces; the two differ only in the last method, which takes (boolean) or (boolean, String).
   */
  public final String proxySignatureFull = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$";
  /**
   * Signature of the single method whose call is reported as a crash; ListenerProxy reads its ten
   * arguments by index.
   */
  public final String crashSaveSignature = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$";
  public final String proxySignatureAlt = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,java.lang.String,)$$";

  public final Set<String> methodsSignature_all = new HashSet<>();
  public final Set<String> methodsSignature_save = new HashSet<>();

  @Override
  public void onCreated(final SDKContext ctx) {
    methodsSignature_all.add(proxySignatureFull);
    methodsSignature_all.add(proxySignatureAlt);
    methodsSignature_save.add(crashSaveSignature);
    super.onCreated(ctx);
  }

  @Override
  public boolean hookCallbackMember(Object theOuterCallbackMember) {
    try {
      logD("BuglyQQProMonitor " + "tryHookTheCallbackMember object class: " + theOuterCallbackMember.getClass().getName());
      for (final Field field : theOuterCallbackMember.getClass().getDeclaredFields()) {
        if (!field.getType().isPrimitive() &&
          !field.getType().getName().contains("java") &&
          !field.getType().getName().contains("android")
        ) {
          logD("BuglyQQProMonitor " + "tryHookTheCallbackMember field: " + field.getName()
            + " | type: " + field.getType().getName() + " @ " + theOuterCallbackMember.getClass().getName());
          // Records whether access had to be opened, so that it can be closed again after the
          // field is replaced.
          boolean useReflect = false;
          if (!field.isAccessible()) {
            useReflect = true;
            field.setAccessible(true);
          }
          Object object = field.get(theOuterCallbackMember);
          if (isCrashListener(object)) {
            // The proxy implements only the interfaces the listener's class declares directly; if
            // the field's type is not among them, field.set throws, the catch runs, and the method
            // returns false.
            final Class[] interfaces = object.getClass().getInterfaces();
            logD("BuglyQQProMonitor " + "tryHookTheCallbackMember interfaces : " + interfaces.length);
            Object proxyCallback = Proxy.newProxyInstance(theOuterCallbackMember.getClass().getClassLoader(),
              interfaces, new ListenerProxy(object));
            field.set(theOuterCallbackMember, proxyCallback);
            if (useReflect) {
              field.setAccessible(false);
            }
            return true;
          } else if (object == null && attemptCount >= 1 && isCrashListenerClass(field.getType())) {
            Class[] interfaces = field.getType().getInterfaces();
            logD("BuglyQQProMonitor " + "tryHookTheCallbackMember interfaces : " + interfaces.length);
            // With no super-interfaces, the field type itself is used; if that type is a class
            // rather than an interface, Proxy.newProxyInstance throws and the method returns
            // false.
            if (interfaces.length == 0) {
              interfaces = new Class[]{field.getType()};
            }
            Object proxyCallback = Proxy.newProxyInstance(theOuterCallbackMember.getClass().getClassLoader(),
              interfaces, new ListenerProxy(null));
            field.set(theOuterCallbackMember, proxyCallback);
            if (useReflect) {
              field.setAccessible(false);
            }
            return true;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * True when the concatenated signatures of the object's declared methods equal one of the full
   * listener signatures. Null, or a class that declares no methods, gives false. The concatenation
   * follows the order that getDeclaredMethods returns.
   */
  public final boolean isCrashListener(Object handleListener) {
    if (handleListener == null) {
      return false;
    }
    logD("CrashMonitor", "BuglyQQProMonitor " + "isCrashHandleListener object: " + handleListener.getClass().getName());
    final Method[] methods = handleListener.getClass().getDeclaredMethods();
    final StringBuilder signatureBuilder = new StringBuilder();
    for (Method m : methods) {
      signatureBuilder.append(methodSignature(m));
    }
    String signature = signatureBuilder.toString();
    logD("CrashMonitor", handleListener.getClass().isInterface() ? "[I]" :
      "[C] " + "::" + methodsSignature_all.contains(signature) + "|" + handleListener.getClass().getName()
      + " signature: " + signature);
    if (TextUtils.isEmpty(signature)) {
      return false;
    }
    boolean contains = methodsSignature_all.contains(signature);
    return contains;
  }

  /**
   * The same test as isCrashListener, applied to a field's declared type when the field holds no
   * object.
   */
  public final boolean isCrashListenerClass(Class<?> cls) {
    if (cls == null) {
      return false;
    }
    logD("CrashMonitor", "BuglyQQProMonitor " + "isCrashHandleListener filed: " + cls.getName());
    final Method[] methods = cls.getDeclaredMethods();
    final StringBuilder signatureBuilder = new StringBuilder();
    for (Method m : methods) {
      signatureBuilder.append(methodSignature(m));
    }
    String signature = signatureBuilder.toString();
    logD("CrashMonitor", cls.isInterface() ? "[I]" :
      "[C] " + "::" + methodsSignature_all.contains(signature) + "|" + cls.getName()
      + " signature: " + signature);
    if (TextUtils.isEmpty(signature)) {
      return false;
    }
    boolean contains = methodsSignature_all.contains(signature);
    return contains;
  }

  /**
   * Builds the return type name and the parameter type names, each parameter followed by a comma.
   * For example, boolean f(boolean) gives "boolean:(boolean,)$$", and a byte[] return gives a
   * string starting "[B:(".
   */
  public final String methodSignature(Method m) {
    StringBuilder signature = new StringBuilder();
    signature.append(m.getReturnType().getName()).append(":(");
    Class[] methodTypes = m.getParameterTypes();
    for (Class cls : methodTypes) {
      signature.append(cls.getName()).append(",");
    }
    signature.append(")$$");
    return signature.toString();
  }

  @Override
  public String source() {
    return "buglyqqpro";
  }

  /**
   * Handler behind each proxy; delegate is the replaced listener, or null when an empty field was
   * filled.
   */
  public class ListenerProxy implements InvocationHandler {

    public final Object delegate;

    public ListenerProxy(Object delegate) {
      this.delegate = delegate;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws IllegalAccessException, InvocationTargetException {
      try {
        final String signature_current = methodSignature(method);
        // Only the crash-saving method is reported. Other calls, and any exception raised while
        // reporting, fall through to the delegation below.
        if (methodsSignature_save.contains(signature_current)) {
          logD("CrashMonitor", "ListenerProxy buglyqqpro try");
          // Maps the arguments by position: args[2] is not passed, and the constant -1 is inserted
          // between args[4] and args[5].
          CrashDetail cd = new CrashDetail(
            (Boolean) args[0],
            (String) args[1],
            (String) args[3],
            (String) args[4],
            -1,
            (Long) args[5],
            (String) args[6],
            (String) args[7],
            (String) args[8],
            (String) args[9]
          );
          reportCrash(cd, "buglyqqpro");
          logD("CrashMonitor", "ListenerProxy buglyqqpro ok");
        } else {
          logD("CrashMonitor", "ListenerProxy buglyqqpro skip");
        }
      } catch (Exception e) {
        logD("CrashMonitor", "ListenerProxy buglyqqpro error");
        e.printStackTrace();
      }
      if (delegate != null) {
        // An exception thrown by the delegate reaches the proxy's caller as an
        // InvocationTargetException.
        return method.invoke(delegate, args);
      } else {
        // no original listener: return a default value for the method's return type
        String ret_type = method.getGenericReturnType().toString();
        // toString gives "class java.lang.String" for classes, "class [B" for byte[], and the bare
        // name for primitives such as "boolean"; void and any other type return null.
        if (ret_type.equals("class java.lang.String")) {
          logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() String");
          return "";
        } else if (ret_type.equals("class [B")) {
          logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() [B");
          return new byte[0];
        } else if (ret_type.equals("boolean")) {
          logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() boolean");
          return false;
        } else if (ret_type.equals("void")) {
          logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() void");
        } else {
          logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() other");
        }
      }
      return null;
    }
  }

}
