package hu.dranetro.parlament.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class DecimalFormatUtil {

    /**
     * Whole numbers with a space between thousands, e.g. 1234567 gives "1 234 567".
     */
    public static DecimalFormat getThousandSeparatedDecimalFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0", symbols);
    }
}
