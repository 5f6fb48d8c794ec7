/*
 * Static configuration: a default limit, the web API base URL and list endpoint, an access token
 * value, party name strings, and a numeric index for each party.
 */
package hu.dranetro.parlament.common.util;

public class ParlamentConfig {

    public static final Integer DEFAULT_LIMIT = 20;

    public static final class ApiUrl {
        public static final String BASE_URL = "http://www.parlament.hu/cgi-bin/web-api/";
        /**
         * This path is relative to BASE_URL, which ends in a slash so the two can be joined
         * directly.
         */
        public static final String MPL_LIST = "kepviselok.cgi";
    }

    public static final class AccessToken {
        public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";
    }

    public static final class Party {
        public static final String JOBBIK = "Jobbik";
        public static final String FIDESZ = "Fidesz";
        public static final String FUGGETLEN = "független";
        public static final String MSZP = "MSZP";
        public static final String KDNP = "KDNP";
        public static final String LMP = "LMP";
    }

    /**
     * The index order differs from the field order in Party: MSZP is 2 and FUGGETLEN is 3, so code
     * that maps names to indices must use these numbers.
     */
    public static final class PartyIndex {
        public static final int JOBBIK = 0;
        public static final int FIDESZ = 1;
        public static final int MSZP = 2;
        public static final int FUGGETLEN = 3;
        public static final int KDNP = 4;
        public static final int LMP = 5;
    }


}
