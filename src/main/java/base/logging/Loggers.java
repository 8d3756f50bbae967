/*
 * Builds a new Logger named after the class's fully qualified name.
 */
package base.logging;

import com.lanviren.core.log.Logger;

public class Loggers {

    public static Logger get(Class<?> type) {
        return new Logger(type.getName());
    }
}
