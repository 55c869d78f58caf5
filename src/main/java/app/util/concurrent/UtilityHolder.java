/*
 * Has no members, and its private constructor prevents any instance.
 */
package app.util.concurrent;

public final class UtilityHolder {

   private UtilityHolder() {
   }

}
