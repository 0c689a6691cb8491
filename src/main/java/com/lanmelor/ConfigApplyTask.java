/*
 * Runnable that copies the config in its loader's response into the shared config manager, then
 * sets the shared updated flag.
 */
package com.lanmelor;

public class ConfigApplyTask implements Runnable {
   public final ConfigLoader owner;

   @Override
   public void run() {
      ConfigManager4.getInstance().updateConfig(this.owner.response.config);
      ConfigStatus.getInstance().setUpdated(true);
   }

   public ConfigApplyTask(ConfigLoader owner) {
      this.owner = owner;
   }

}
