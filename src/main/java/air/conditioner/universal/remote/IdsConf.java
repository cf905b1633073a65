package air.conditioner.universal.remote;

/**
 * Default ad unit ids, used when the "PREFS" preferences hold none. Placeholders: no real
 * account's ids.
 */
public class IdsConf {
	/**
	 * Eagerly built, so getInstance never returns null; every caller shares these fields.
	 */
	private static final IdsConf instance = new IdsConf();

	public String admobinterput = "ca-app-pub-0000000000000000/0000000000";
	public String facebookinteriorput = "000000000000000_000000000000000";

	public static IdsConf getInstance() {
		return instance;
	}
}
