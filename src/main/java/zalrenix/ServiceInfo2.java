package zalrenix;

public class ServiceInfo2 {
	public String serviceType;
	public String serviceId;
	public int majorVersion;
	public int minorVersion;
}
