/*
 * Pairs each two-letter country code with its English name in the contents table, and
 * ListResourceBundle answers key lookups from that table. For example, getString("CI") returns
 * "Cote d'Ivoire", and a code that is not in the table, such as "XX", makes getString throw
 * MissingResourceException. Implementing OCMCountryID brings s_countryList into this class as an
 * inherited constant. The rows of contents follow the same codes in the same order as that list,
 * so a loop over s_countryList finds a name for each code in this bundle. When adding or renaming
 * a code, change both tables together, or the list and the bundle stop matching.
 */
package oracle.security.oca.mesg;

import java.util.ListResourceBundle;

/**
 * Country codes and their English names; the base bundle the OCMCountryList_* bundles fall back
 * to.
 */

public class OCMCountryList
    extends ListResourceBundle
    implements OCMCountryID
{
  /**
   * Hands out the shared static table itself rather than a copy, so a change made to one of its
   * rows is seen by every instance. ListResourceBundle reads the table on the first key lookup and
   * answers later lookups from its own map, so rows that repeat a key leave only the last of them
   * visible.
   */
  public Object [][] getContents() { return contents; }

  /**
   * Returns "US", which is both a key of contents (mapping to "United States") and a member of
   * s_countryList, so looking up the default country in this bundle succeeds. It is an instance
   * method outside the ResourceBundle API, so a caller needs an OCMCountryList or subclass
   * instance rather than a plain ResourceBundle reference to reach it.
   */
  public String getDefaultCountry() { return "US"; }

  /** English */
  static final Object[][]
      contents = new Object[][]
  {
    { "AF", "Afghanistan" }
    ,{ "AL", "Albania" }
    ,{ "DZ", "Algeria" }
    ,{ "AD", "Andorra" }
    ,{ "AO", "Angola" }
    ,{ "AI", "Anguilla" }
    ,{ "AR", "Argentina" }
    ,{ "AM", "Armenia" }
    ,{ "AW", "Aruba" }
    ,{ "AU", "Australia" }
    ,{ "AT", "Austria" }
    ,{ "AZ", "Azerbaijan" }
    ,{ "BS", "Bahamas" }
    ,{ "BH", "Bahrain" }
    ,{ "BD", "Bangladesh" }
    ,{ "BB", "Barbados" }
    ,{ "BY", "Belarus" }
    ,{ "BE", "Belgium" }
    ,{ "BZ", "Belize" }
    ,{ "BJ", "Benin" }
    ,{ "BM", "Bermuda" }
    ,{ "BT", "Bhutan" }
    ,{ "BO", "Bolivia" }
    ,{ "BA", "Bosnia and Herzegovina" }
    ,{ "BW", "Botswana" }
    ,{ "BR", "Brazil" }
    ,{ "BN", "Brunei Darussalam" }
    ,{ "BG", "Bulgaria" }
    ,{ "BF", "Burkina Faso" }
    ,{ "BI", "Burundi" }
    ,{ "KH", "Cambodia" }
    ,{ "CM", "Cameroon" }
    ,{ "CA", "Canada" }
    ,{ "CV", "Cape Verde" }
    ,{ "CF", "Central African Republic" }
    ,{ "TD", "Chad" }
    ,{ "CL", "Chile" }
    ,{ "CN", "China" }
    ,{ "CO", "Colombia" }
    ,{ "KM", "Comoros" }
    ,{ "CG", "Congo" }
    ,{ "CR", "Costa Rica" }
    ,{ "CI", "Cote d'Ivoire" }
    ,{ "HR", "Croatia" }
    ,{ "CU", "Cuba" }
    ,{ "CY", "Cyprus" }
    ,{ "CZ", "Czech Republic" }
    ,{ "DK", "Denmark" }
    ,{ "DJ", "Djibouti" }
    ,{ "DM", "Dominica" }
    ,{ "DO", "Dominican Republic" }
    ,{ "TP", "East Timor" }
    ,{ "EC", "Ecuador" }
    ,{ "EG", "Egypt" }
    ,{ "SV", "El Salvador" }
    ,{ "GQ", "Equatorial Guinea" }
    ,{ "ER", "Eritrea" }
    ,{ "EE", "Estonia" }
    ,{ "ET", "Ethiopia" }
    ,{ "FJ", "Fiji" }
    ,{ "FI", "Finland" }
    ,{ "FR", "France" }
    ,{ "GF", "French Guiana" }
    ,{ "PF", "French Polynesia" }
    ,{ "TF", "French Southern Territories" }
    ,{ "GA", "Gabon" }
    ,{ "GM", "Gambia" }
    ,{ "GE", "Georgia" }
    ,{ "DE", "Germany" }
    ,{ "GH", "Ghana" }
    ,{ "GR", "Greece" }
    ,{ "GP", "Guadeloupe" }
    ,{ "GT", "Guatemala" }
    ,{ "GN", "Guinea" }
    ,{ "GW", "Guinea-Bissau" }
    ,{ "GY", "Guyana" }
    ,{ "HT", "Haiti" }
    ,{ "HN", "Honduras" }
    ,{ "HK", "Hong Kong" }
    ,{ "HU", "Hungary" }
    ,{ "IS", "Iceland" }
    ,{ "IN", "India" }
    ,{ "ID", "Indonesia" }
    ,{ "IR", "Iran" }
    ,{ "IQ", "Iraq" }
    ,{ "IE", "Ireland" }
    ,{ "IL", "Israel" }
    ,{ "IT", "Italy" }
    ,{ "JM", "Jamaica" }
    ,{ "JP", "Japan" }
    ,{ "JO", "Jordan" }
    ,{ "KZ", "Kazakhstan" }
    ,{ "KE", "Kenya" }
    ,{ "KI", "Kiribati" }
    ,{ "KP", "Korea, North" }
    ,{ "KR", "Korea, South" }
    ,{ "KW", "Kuwait" }
    ,{ "KG", "Kyrgyzstan" }
    ,{ "LA", "Laos" }
    ,{ "LV", "Latvia" }
    ,{ "LB", "Lebanon" }
    ,{ "LS", "Lesotho" }
    ,{ "LR", "Liberia" }
    ,{ "LY", "Libya" }
    ,{ "LI", "Liechtenstein" }
    ,{ "LT", "Lithuania" }
    ,{ "LU", "Luxembourg" }
    ,{ "MK", "Macedonia" }
    ,{ "MG", "Madagascar" }
    ,{ "MY", "Malaysia" }
    ,{ "ML", "Mali" }
    ,{ "MT", "Malta" }
    ,{ "MQ", "Martinique" }
    ,{ "MR", "Mauritania" }
    ,{ "MU", "Mauritius" }
    ,{ "YT", "Mayotte" }
    ,{ "MX", "Mexico" }
    ,{ "FM", "Micronesia" }
    ,{ "MD", "Moldova" }
    ,{ "MC", "Monaco" }
    ,{ "MN", "Mongolia" }
    ,{ "MS", "Montserrat" }
    ,{ "MA", "Morocco" }
    ,{ "MZ", "Mozambique" }
    ,{ "MM", "Myanmar" }
    ,{ "NA", "Namibia" }
    ,{ "NP", "Nepal" }
    ,{ "NL", "Netherlands" }
    ,{ "AN", "Netherlands Antilles" }
    ,{ "NC", "New Caledonia" }
    ,{ "NZ", "New Zealand" }
    ,{ "NI", "Nicaragua" }
    ,{ "NE", "Niger" }
    ,{ "NG", "Nigeria" }
    ,{ "NU", "Niue" }
    ,{ "NO", "Norway" }
    ,{ "OM", "Oman" }
    ,{ "PK", "Pakistan" }
    ,{ "PA", "Panama" }
    ,{ "PG", "Papua New Guinea" }
    ,{ "PY", "Paraguay" }
    ,{ "PE", "Peru" }
    ,{ "PH", "Philippines" }
    ,{ "PL", "Poland" }
    ,{ "PT", "Portugal" }
    ,{ "PR", "Puerto Rico" }
    ,{ "QA", "Qatar" }
    ,{ "RO", "Romania" }
    ,{ "RU", "Russian Federation" }
    ,{ "RW", "Rwanda" }
    ,{ "SA", "Saudi Arabia" }
    ,{ "SN", "Senegal" }
    ,{ "SP", "Serbia" }
    ,{ "SC", "Seychelles" }
    ,{ "SL", "Sierra Leone" }
    ,{ "SG", "Singapore" }
    ,{ "SK", "Slovakia" }
    ,{ "SI", "Slovenia" }
    ,{ "SO", "Somalia" }
    ,{ "ZA", "South Africa" }
    ,{ "ES", "Spain" }
    ,{ "LK", "Sri Lanka" }
    ,{ "SD", "Sudan" }
    ,{ "SR", "Suriname" }
    ,{ "SZ", "Swaziland" }
    ,{ "SE", "Sweden" }
    ,{ "CH", "Switzerland" }
    ,{ "SY", "Syria" }
    ,{ "TW", "Taiwan" }
    ,{ "TJ", "Tajikistan" }
    ,{ "TZ", "Tanzania" }
    ,{ "TH", "Thailand" }
    ,{ "TG", "Togo" }
    ,{ "TK", "Tokelau" }
    ,{ "TO", "Tonga" }
    ,{ "TT", "Trinidad and Tobago" }
    ,{ "TN", "Tunisia" }
    ,{ "TR", "Turkey" }
    ,{ "TM", "Turkmenistan" }
    ,{ "UG", "Uganda" }
    ,{ "UA", "Ukraine" }
    ,{ "AE", "United Arab Emirates" }
    ,{ "GB", "United Kingdom" }
    ,{ "US", "United States" }
    ,{ "UY", "Uruguay" }
    ,{ "UZ", "Uzbekistan" }
    ,{ "VU", "Vanuatu" }
    ,{ "VA", "Vatican" }
    ,{ "VE", "Venezuela" }
    ,{ "VN", "Vietnam" }
    ,{ "VG", "Virgin Islands (British)" }
    ,{ "VI", "Virgin Islands (U.S.)" }
    ,{ "EH", "Western Sahara" }
    ,{ "YE", "Yemen" }
    ,{ "YU", "Yugoslavia" }
    ,{ "ZR", "Zaire" }
    ,{ "ZM", "Zambia" }
    ,{ "ZW", "Zimbabwe" }
  };

}
