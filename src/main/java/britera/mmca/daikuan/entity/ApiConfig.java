package britera.mmca.daikuan.entity;

/**
 * baseUrl ends with a slash and the paths below start without one, so baseUrl + getPolicyInfo
 * gives a single separator, ending in "/m/api/getPolicyInfo". The system property policy.baseUrl
 * points it at another service, such as the stand-in on this machine.
 */
public class ApiConfig {
    public static final String baseUrl = System.getProperty("policy.baseUrl", "http://service.example/m/");

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
