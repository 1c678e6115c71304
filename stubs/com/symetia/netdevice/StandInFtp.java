// Stand-in for the maintenance platform's FTP server (a server the app calls, not rebuilt): Apache FtpServer
// (org.apache.ftpserver:ftpserver-core) on 127.0.0.1 at the data file's platform "ftp" port, with its accounts, serving a
// folder under the temp dir. StandInServers.start() starts it.
package com.symetia.netdevice;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;

/** The platform's FTP folder: uploads land under root(); its RepairRecord/ folder is there from the start. */
public final class StandInFtp {
    private static FtpServer server;

    private StandInFtp() {
    }

    public static File root() {
        File dir = new File(System.getProperty("java.io.tmpdir"), ftp().optString("dir", "standin-platform-ftp"));
        new File(dir, "RepairRecord").mkdirs();
        return dir;
    }

    static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            JSONObject ftp = ftp();
            ListenerFactory listener = new ListenerFactory();
            listener.setServerAddress("127.0.0.1");
            listener.setPort(ftp.getInt("port"));
            FtpServerFactory factory = new FtpServerFactory();
            factory.addListener("default", listener.createListener());
            UserManager users = new PropertiesUserManagerFactory().createUserManager();
            JSONArray accounts = ftp.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                BaseUser user = new BaseUser();
                user.setName(accounts.getJSONObject(i).getString("user"));
                user.setPassword(accounts.getJSONObject(i).getString("password"));
                user.setHomeDirectory(root().getAbsolutePath());
                user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
                users.save(user);
            }
            factory.setUserManager(users);
            server = factory.createServer();
            server.start();
        } catch (JSONException | FtpException | RuntimeException e) {
            System.err.println("stand-in FTP: not started: " + e);
        }
    }

    private static JSONObject ftp() {
        try {
            return StandInRecorder.data().getJSONObject("platform").getJSONObject("ftp");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
