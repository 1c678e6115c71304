/*
 * Configures the 190 build by overriding the common and preview groups; playback and preference
 * come unchanged from VersionStandard. The nested Common and Preview are non-static,
 * package-private classes, and Version190DX extends them. Any change here therefore also reaches
 * that variant unless it overrides the same flag. Each getter returns a new instance, and every
 * flag method returns a constant.
 */
package com.prirotor.mdvr.direct.versions;

@SuppressWarnings("unused")
public class Version190 extends VersionStandard{
    @Override
    public ICommon getCommon() {
        return new Common();
    }

    @Override
    public IPreview getPreview() {
        return new Preview();
    }

   /**
    * Besides hiding many standard entries, this group switches on the super password, the MD5
    * password flag named for 190, BWC status, local device, 190 evidence import and export, and
    * face-library export.
    */
   class Common extends VersionStandard.Common {
       @Override
       public boolean showOthersPassengersDevices() {
            return false;
       }

       @Override
       public boolean showLoginPageTopLogo() {
            return false;
       }

       @Override
       public boolean showPlatformLogin() {
            return false;
       }

       @Override
       public boolean showOthersExportGps() {
           return false;
       }

       @Override
       public boolean showOthersDriverCheckingFile() {
           return false;
       }

       @Override
       public boolean showOthersElectronicFences() {
           return false;
       }

       @Override
       public boolean showOthersOBDupgrade() {
           return false;
       }

       @Override
       public boolean showHardwareConfig() {
           return false;
       }

       @Override
       public boolean showOthersRebootDevice() {
           return true;
       }

       @Override
       public boolean showLoginTakePic() {
           return false;
       }

       @Override
       public boolean canUseSuperPwd() {
           return true;
       }

       @Override
       public boolean showYunwei() {
            return false;
       }

       @Override
       public boolean showPlatform() {
            return false;
       }

       @Override
       public boolean showExportDsmAlarm() {
           return false;
       }

       @Override
       public boolean showImportServer() {
           return false;
       }

       @Override
       public boolean showImportDsm() {
           return false;
       }

       @Override
       public boolean showGreenDrive() {
           return false;
       }

       @Override
       public boolean showBaseInfoBwcStatus() {
           return true;
       }

       @Override
       public boolean showBaseInfoOBDstatus() {
           return false;
       }

       @Override
       public boolean showOtherImport190Evidence() {
           return true;
       }

       /**
        * Returning false turns the ST Wi-Fi filter off for this build, and Version190DX turns it
        * back on.
        */
       @Override
       public boolean filterSTwifi() {
            return false;
       }

       /**
        * Version190DX inherits this class and sets the flag back to false, so only the plain 190
        * build uses the MD5 password flag.
        */
       @Override
       public boolean use190Md5Pwd() {
            return true;
       }

       @Override
       public boolean showImportIPC() {
           return false;
       }

       @Override
       public boolean showDecodeType() {
           return false;
       }

       @Override
       public boolean showOtherExportFaceLibrary() {
           return true;
       }

       @Override
       public boolean showOtherExport190Evidence() {
           return true;
       }

       @Override
       public boolean showLocalDevice() {
           return true;
       }
   }

    /**
     * Preview shows BWC status and hides guide lines. Version190DX's preview keeps the guide-line
     * answer but hides BWC again.
     */
    class Preview extends VersionStandard.Preview{
        @Override
        public boolean showBwcStatus() {
            return true;
        }

        @Override
        public boolean showGuideLines() {
            return false;
        }
    }

}
