/*
 * Supplies PacketUploader by calling DaggerModule.providePacketUploader and rejecting null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.protocol.packet.PacketUploader;

import dagger.internal.Factory;

public final class DaggerModule$$ProvidePacketUploaderFactory implements Factory<PacketUploader> {
  private final DaggerModule module;

  public DaggerModule$$ProvidePacketUploaderFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Every call constructs a new PacketUploader in the module, so two callers of get never share an
   * uploader instance.
   */
  @Override public PacketUploader get() {
    PacketUploader result = module.providePacketUploader();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PacketUploader> create(DaggerModule module) {
    return new DaggerModule$$ProvidePacketUploaderFactory(module);
  }
}
