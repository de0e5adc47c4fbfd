package com.zaltatro.common.player.liveplayer.effect;

import com.zaltatro.common.player.liveplayer.PlayController;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The AudioEffect class is the base class for controlling audio effects
 * of a PlayController through the native engine.
 */
public abstract class AudioEffect {

	/**
	 * EFFECT_ENVIRONMENTALREVERB	混响特效
	 * EFFECT_EQUALIZER	均衡器
	 * EFFECT_EQUALIZER_VOCAL	人声均衡器
	 * EFFECT_TRANSPOSER	升降调
	 * EFFECT_TRANSPOSER_VOCAL	人声升降调
	 */
    protected static final int EFFECT_ENVIRONMENTALREVERB = 0;
    protected static final int EFFECT_EQUALIZER = 1;
    protected static final int EFFECT_EQUALIZER_VOCAL = 2;
    protected static final int EFFECT_TRANSPOSER = 3;
    protected static final int EFFECT_TRANSPOSER_VOCAL = 4;
    
    /**
     * Accessed by native methods
     */
    private int mNativeContext = 0;
    
    /**
     * PlayController associated with theses audio effects.
     */
    private PlayController mController = null;
 
	public AudioEffect(){}
    
	/**
	 * The controller and type are stored before the status check, which reads mController. The
	 * check's result is discarded, so native_setup runs whatever the player status is.
	 */
	protected AudioEffect(PlayController controller, int type){
		mController = controller;
		mEffectType = type;
		checkControllerStatus();
		native_setup(controller, type);
	}

    /**
     * Sets the parameter value for a given parameter ID.
     * @param param the ID for the parameter.
     * @param value the value to give the parameter.
     * @return the native result, or 0 if the controller is not active.
     */
    protected int setParameter(int param, int value) {
        // Each int becomes 4 bytes in native byte order before reaching the native call.
        return setParameter(intToByteArray(param), intToByteArray(value));
    }

    /**
     * Sets the parameter value for a given parameter ID.
     * @param param the ID for the parameter.
     * @param values the values to give the parameter.
     * @return the native result, or 0 if the controller is not active.
     */
    protected int setParameter(int param, int[] values) {
        return setParameter(intToByteArray(param), intArrayToByteArray(values));
    }

    /**
     * Sets whether the effect is enabled or disabled.
     * @param enabled the new enable state: true indicates that the effect is
     * enabled.
     * @return the native result.
     */
    protected int setEnabled(boolean enabled) {
        // Unlike setParameter, this goes to native code without checking the controller status.
        return native_setEnabled(enabled);
    }
    private native int native_setEnabled(boolean enabled);
    
    /**
     * Sets the parameter value for a given parameter.
     * @param param the parameter.
     * @param value the value to give the parameter.
     * @return the native result, or 0 if the controller is not active.
     */
    protected int setParameter(byte[] param, byte[] value) {
    	
		// With no controller, or the controller in no active state, native code is not called and
		// 0 is returned, which looks the same as a native result of 0. A null param or value
		// throws on .length.
		return checkControllerStatus() ? native_setParameter(param.length,param, value.length, value) : 0;
    }   
    
    /**
     * Sets a parameter and a value parameter IDs with integer type.
     * @param params parameters
     * @param values values
     * @return the native result, or 0 if the controller is not active.
     */
    protected int setParameter(int[] params, int[] values) {
        return setParameter(intArrayToByteArray(params), intArrayToByteArray(values));
    }

    /**
     * Sets the parameter value for a given parameter ID.
     * @param param the ID for the parameter.
     * @param value the value to give the parameter.
     * @return the native result, or 0 if the controller is not active.
     */
    protected int setParameter(int param, byte[] value) {
        return setParameter(intToByteArray(param), value);
    }
    
	protected native void native_setup(PlayController controller,int effectType);
    private native final int native_setParameter(int paramLength, byte[] param, int valueLength, byte[] value);
    private native final int native_getParameter(int paramLength, byte[] param, int valueLength, byte[] value);
    
    private int mEffectType = -1; 
        
	/**
	 * do/while(false) gives a single exit: each break leaves with ret as last set. With no
	 * controller the result is always false.
	 */
	private boolean checkControllerStatus(){
		boolean ret = false;
		do {
			if (mController == null) break;
			// Effects apply while the player is in status 2, 3 or 4, or while a conversion has status 2
			int status = mController.getPlayStatus();
			if (status == 2 
					|| status == 3
					|| status == 4) {
				ret = true;
				break;
			}
			if (mController.getConvertStatus() == 2){
				ret = true;
				break;
			}
		} while (false);
		return ret;
	}

    private byte[] intArrayToByteArray(int[] params) {
        // Four bytes per int in the device's native order, so {1, 2} gives 8 bytes, and on a
        // little-endian device 1 is stored as 01 00 00 00. An empty array gives an empty byte
        // array.
        ByteBuffer bb = ByteBuffer.allocate(params.length * 4);
        bb.order(ByteOrder.nativeOrder());
        for(int p : params) {
        	bb.putInt(p);
        }
        return bb.array();
    }

    private byte[] intToByteArray(int param) {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(ByteOrder.nativeOrder());
        return bb.putInt(param).array();
    }
}
