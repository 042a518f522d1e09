package oracle.security.oca.mesg;

/**
 * The country codes that every OCMCountryList bundle names. OCMUtility checks the C= value of a
 * DN against this list, and OCACountries looks each code up in the bundle of the client locale.
 */
public interface OCMCountryID
{
  /** Two-letter codes, in the order of their English names. */
  public static final String[] s_countryList =
  {
    "AF", "AL", "DZ", "AD", "AO", "AI", "AR", "AM", "AW", "AU",
    "AT", "AZ", "BS", "BH", "BD", "BB", "BY", "BE", "BZ", "BJ",
    "BM", "BT", "BO", "BA", "BW", "BR", "BN", "BG", "BF", "BI",
    "KH", "CM", "CA", "CV", "CF", "TD", "CL", "CN", "CO", "KM",
    "CG", "CR", "CI", "HR", "CU", "CY", "CZ", "DK", "DJ", "DM",
    "DO", "TP", "EC", "EG", "SV", "GQ", "ER", "EE", "ET", "FJ",
    "FI", "FR", "GF", "PF", "TF", "GA", "GM", "GE", "DE", "GH",
    "GR", "GP", "GT", "GN", "GW", "GY", "HT", "HN", "HK", "HU",
    "IS", "IN", "ID", "IR", "IQ", "IE", "IL", "IT", "JM", "JP",
    "JO", "KZ", "KE", "KI", "KP", "KR", "KW", "KG", "LA", "LV",
    "LB", "LS", "LR", "LY", "LI", "LT", "LU", "MK", "MG", "MY",
    "ML", "MT", "MQ", "MR", "MU", "YT", "MX", "FM", "MD", "MC",
    "MN", "MS", "MA", "MZ", "MM", "NA", "NP", "NL", "AN", "NC",
    "NZ", "NI", "NE", "NG", "NU", "NO", "OM", "PK", "PA", "PG",
    "PY", "PE", "PH", "PL", "PT", "PR", "QA", "RO", "RU", "RW",
    "SA", "SN", "SP", "SC", "SL", "SG", "SK", "SI", "SO", "ZA",
    "ES", "LK", "SD", "SR", "SZ", "SE", "CH", "SY", "TW", "TJ",
    "TZ", "TH", "TG", "TK", "TO", "TT", "TN", "TR", "TM", "UG",
    "UA", "AE", "GB", "US", "UY", "UZ", "VU", "VA", "VE", "VN",
    "VG", "VI", "EH", "YE", "YU", "ZR", "ZM", "ZW"
  };
}
