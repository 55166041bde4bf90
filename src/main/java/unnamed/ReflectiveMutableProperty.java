/*
 * A mutable property reference with no bound receiver: reads and writes go through the base
 * class's getter and setter callables, with the receiver supplied on each call.
 */
package unnamed;

public class ReflectiveMutableProperty extends PropertyAccessorBase {
   public ReflectiveMutableProperty(Class owner, String name, String signature, int flags) {
      super(ConfigValue.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }

   @Override
   public void set(Object receiver, Object value) {
      this.getSetter().call(receiver, value);
   }
}
