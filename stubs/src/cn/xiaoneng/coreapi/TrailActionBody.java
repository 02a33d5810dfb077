// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (service not served here): the page
// trail parameters.
package cn.xiaoneng.coreapi;

public class TrailActionBody {

    public String ttl;
    public String url;
    public int isvip;
    public int userlevel;
    public String ntalkerparam;
}
