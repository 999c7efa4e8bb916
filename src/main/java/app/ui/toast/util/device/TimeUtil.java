package app.ui.toast.util.device;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
