/*
 * Builds one monitoring report whose fields are sent as a protocol entity. The no-argument
 * constructor fills in channel, device id, network code, user id and version, then derives md5
 * from the current uptime and kgsign from md5 and the numeric fields. The other constructors chain
 * to it, set Type and state, and rebuild kgsign so that it covers those values. Only the
 * constructors compute kgsign: the setters store raw values and leave kgsign as it was.
 */
package com.zaltatro.fanxing.core.monitor;

import android.app.Application;
import android.os.SystemClock;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.NetworkUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolEntity;
import com.zaltatro.fx.ums.util.Md5Util;

public class MonitorEntity
  implements ProtocolEntity
{
  public int ChannelID;
  public String Delay;
  public String Imei;
  public int OS;
  public int Type;
  public String error;
  public String fs;
  public String uid;

  public String kgsign;
  public String md5;
  public int net;
  public int state;
  public int ver;

  public MonitorEntity()
  {
    this.OS = 0;

    this.Delay = "-1";

    Application application = ActivityHelper.getApplication();

    this.ChannelID = ActivityHelper.getChannelId();

    this.Imei = AppUtils.getImei(application);
    // Maps the NetworkUtils type code to this report's own code: 1 becomes 1, 0 becomes 2, 2
    // becomes 3, 3 becomes 4, and any other value becomes 5.
    switch (NetworkUtils.getNetworkType(application))
    {
    case 1:
      this.net = 1;
      break;
    case 0:
      this.net = 2;
      break;

    case 2:
      this.net = 3;
      break;
    case 3:
      this.net = 4;
      break;
    default:
      this.net = 5;
    }

    this.uid = String.valueOf(UserSession.getUserId());

    this.ver = 100;

    // md5 is the MD5 of the uptime in milliseconds written as decimal text, so an uptime of 12345
    // hashes the string "12345" and two reports built in different milliseconds get different
    // values.
    this.md5 = Md5Util.getMd5(""+SystemClock.uptimeMillis());

    // Type and state are still 0 here; the constructors that take them assign them afterwards
    this.kgsign = Md5Util.getMd5(this.md5 + this.Type + this.OS + this.net + this.ver + this.state);
  }

  /**
   * kgsign must be rebuilt here because the chained constructor hashed Type and state while both
   * were 0; with md5 first, the numbers are joined as text, so Type 3, OS 0, net 1, ver 100, state
   * 0 append "3011000".
   */
  public MonitorEntity(int type, int state) {
    this();
    this.Type = type;
    this.state = state;
    this.kgsign = Md5Util.getMd5(this.md5 + this.Type + this.OS + this.net + this.ver + this.state);
  }

  public MonitorEntity(int type, int state, Integer fs, String error) {
    this(type, state);
    // fs and error are filled in only when state is 0, and a null argument becomes a -1
    // placeholder; for any other state both fields stay null.
    if (state == 0)
    {
      this.fs = (fs == null ? " -1" : String.valueOf(fs));
      this.error = (error == null ? "-1" : error);
    }
  }

  public MonitorEntity(int type, int state, long time, Integer fs, String error) {
    // Delay is written after the chained constructors, which replaces the "-1" default with the
    // given time as text.
    this(type, state, fs, error);
    this.Delay = String.valueOf(time);
  }

  /**
   * Repeats the (type, state) steps instead of chaining to them, so kgsign covers the new Type and
   * state; fs and error are left null.
   */
  public MonitorEntity(int type, int state, long time) {
    this();
    this.Type = type;
    this.state = state;
    this.kgsign = Md5Util.getMd5(this.md5 + this.Type + this.OS + this.net + this.ver + this.state);

    this.Delay = String.valueOf(time);
  }

  /**
   * Changing Type, state, OS, net, ver or md5 with a setter does not refresh kgsign, so call this
   * afterwards if the signature must match the new values.
   */
  public void setKgsign(String kgsign) {
    this.kgsign = kgsign;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getUid() {
    return this.uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getKgsign() {
    return this.kgsign;
  }

  public int getState() {
    return this.state;
  }

  public int getChannelID() {
    return this.ChannelID;
  }

  public void setChannelID(int channelID)
  {
    this.ChannelID = channelID;
  }

  public String getImei()
  {
    return this.Imei;
  }

  public void setImei(String imei)
  {
    this.Imei = imei;
  }

  public int getNet()
  {
    return this.net;
  }

  public void setNet(int net)
  {
    this.net = net;
  }

  public int getOS()
  {
    return this.OS;
  }

  public void setOS(int oS)
  {
    this.OS = oS;
  }

  public String getDelay()
  {
    return this.Delay;
  }

  public void setDelay(String delay)
  {
    this.Delay = delay;
  }

  public int getVer()
  {
    return this.ver;
  }

  public void setVer(int ver)
  {
    this.ver = ver;
  }

  public String getMd5()
  {
    return this.md5;
  }

  public void setMd5(String md5)
  {
    this.md5 = md5;
  }

  public String getFs()
  {
    return this.fs;
  }

  public void setFs(String fs)
  {
    this.fs = fs;
  }

  public String getError()
  {
    return this.error;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public int getType()
  {
    return this.Type;
  }

  public void setType(int type)
  {
    this.Type = type;
  }
}
