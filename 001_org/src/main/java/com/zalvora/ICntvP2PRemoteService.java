package com.zalvora;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder interface HighspeedPluginService offers to the player: start a CNTV P2P channel (its
 * local playback URL comes back), stop, play or pause it. Clients in the same process use the
 * binder directly (Stub.asInterface).
 */
public interface ICntvP2PRemoteService extends IInterface {

	String startChannel(String channelId) throws RemoteException;

	void stopChannel(String channelId) throws RemoteException;

	void playChannel(String channelId) throws RemoteException;

	void pauseChannel(String channelId) throws RemoteException;

	abstract class Stub extends Binder implements ICntvP2PRemoteService {
		static final String DESCRIPTOR = "com.zalvora.ICntvP2PRemoteService";

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface finds it within
			// the same process.
			attachInterface(this, DESCRIPTOR);
		}

		public static ICntvP2PRemoteService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			// Only an object in this process is returned; a binder from another process gives
			// null, as no proxy is made.
			return local instanceof ICntvP2PRemoteService ? (ICntvP2PRemoteService) local : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
