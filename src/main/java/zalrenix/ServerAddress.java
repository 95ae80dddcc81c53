/*
 * Mutable holder for one server endpoint, with public apn, ip, port, type and extra fields, and a
 * toString used for logging.
 */
package zalrenix;

public class ServerAddress
{
    public int apn;
    public String ip;
    public int port = 0;

    public int type;
    public String extra = null;

    public ServerAddress()
    {  
    }
    
    public ServerAddress(byte[] ip, int port, int type, int apn)
    {  
        this.apn = apn;
        // The raw address bytes are turned into text with ByteUtils.bytesToIpString; extra is
        // always reset to null.
        this.ip = ByteUtils.bytesToIpString(ip);
        this.port = port;
        this.extra = null;
        this.type = type;
    }

    public String getIp() {
        return ip;
    }
    
    @Override
    public String toString()
    {
        return "apn = " + apn + " ip = " + ip + " port = " + port + " type = " + type;
    }

    public int getPort()
    {
        return port; 
    }
}
