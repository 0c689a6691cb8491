/*
 * Keyframe animation whose value never changes: progress is stored as given, and getValue hands
 * constantValue to valueCallback as both endpoints.
 */
package com.lanmelor;

public class ConstantKeyframe<K,A> extends KeyframeAnimation<K,A>
{
	public A constantValue;
	
	protected ConstantKeyframe()
	{
		super(null);
	}
	
	@Override
	public void notifyListeners()
	{
		// Listeners are told only once a value callback is set.
		if(valueCallback!=null)
		{
			super.notifyListeners();
		}
	}

	@Override
	public void setProgress(float progress)
	{
		this.progress=progress;
	}

	@Override
	public float getEndProgress()
	{
		return 1;
	}

	@Override
	public A getValue()
	{
		// valueCallback must be set here, since it is called without a check.
		return valueCallback.evaluate(0, 0, constantValue, constantValue, getProgress(), getProgress(), getProgress());
	}

	@Override
	public A getValueAt(Keyframe2<K> keyframe, float paramFloat)
	{
		return getValue();
	}
}
