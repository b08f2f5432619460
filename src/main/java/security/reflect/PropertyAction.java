package security.reflect;

import java.security.PrivilegedAction;
import java.security.Security;

/**
 * kind selects the lookup: 0 and 1 load a class by name, 2 reads a security property, and any
 * other value reads a system property.
 */
public final class PropertyAction implements PrivilegedAction {
    public final String argument;

    public final int kind;

    public PropertyAction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object run() {
        int i = this.kind;
        String str = this.argument;
        switch (i) {
            case 0:
                try {
                    // Any loading failure yields null instead of an exception.
                    return Class.forName(str);
                } catch (Exception unused) {
                    return null;
                }
            case 1:
                try {
                    return Class.forName(str);
                } catch (Exception unused) {
                    return null;
                }
            case 2:
                return Security.getProperty(str);
            default:
                return System.getProperty(str);
        }
    }
}
