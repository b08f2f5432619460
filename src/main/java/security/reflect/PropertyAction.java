/*
 * A PrivilegedAction that, depending on kind, loads a class by name or reads a property, so that
 * it can be run through AccessController.doPrivileged.
 */
package security.reflect;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyAction implements PrivilegedAction {
    public final String argument;

    public final int kind;

    public PropertyAction(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        String argument = this.argument;
        // Kinds 0 and 1 both return the Class for argument, or null on any loading failure. Kind 2
        // reads a java.security.Security property, and every other kind reads a system property.
        switch (kind) {
            case 0:
                try {
                    return Class.forName(argument);
                } catch (Exception unused) {
                    return null;
                }
            case 1:
                try {
                    return Class.forName(argument);
                } catch (Exception unused) {
                    return null;
                }
            case 2:
                return Security.getProperty(argument);
            default:
                return System.getProperty(argument);
        }
    }
}
