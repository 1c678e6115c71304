/*
 * Derives the DX build from Version190 by subclassing its nested groups, so every 190 answer not
 * overridden here carries over. The getters return MyCommon and MyPreview, and playback and
 * preference still come from VersionStandard through Version190.
 */
package com.prirotor.mdvr.direct.versions;

@SuppressWarnings({"WeakerAccess"})
public class Version190DX extends Version190{
    @Override
    public ICommon getCommon() {
        return new MyCommon();
    }

    @Override
    public IPreview getPreview() {
        return new MyPreview();
    }

   // This mostly undoes choices made for 190: the MD5 password, 190 evidence import and export,
   // BWC status, reboot and local device go off, and ST Wi-Fi filtering goes on. The top logo, OBD
   // status, fences and OBD upgrade come back, while the super password and face-library export
   // stay as 190 set them.
   class MyCommon extends Common {
       @Override
       public boolean showLoginPageTopLogo() {
            return true;
       }

       @Override
       public boolean showBaseInfoOBDstatus() {
           return true;
       }

       @Override
       public boolean showOthersElectronicFences() {
           return true;
       }

       @Override
       public boolean showOthersOBDupgrade() {
           return true;
       }

       @Override
       public boolean showHelp() {
           return false;
       }

       @Override
       public boolean showDecodeType() {
           return false;
       }

       @Override
       public boolean use190Md5Pwd() {
           return false;
       }

       @Override
       public boolean filterSTwifi() {
           return true;
       }

       @Override
       public boolean showOtherImport190Evidence() {
           return false;
       }

       @Override
       public boolean showOtherExport190Evidence() {
           return false;
       }

       @Override
       public boolean showBaseInfoBwcStatus() {
           return false;
       }

       @Override
       public boolean showOthersRebootDevice() {
           return false;
       }

       @Override
       public boolean showLocalDevice() {
           return false;
       }
   }

    class MyPreview extends Version190.Preview{
        @Override
        public boolean showBwcStatus() {
            return false;
        }
    }

}
