/*
 * Gives each token kind an int bit flag via value(), e.g. REFRESHTOKEN_WECHAT is 128|64 = 192.
 */
package com.tencent.wns.data.protocol;

public enum TokenType
{
	A2(1 << 6), SID(1 << 7), REFRESHTOKEN_QQ(1 << 7 | 1 << 6 | 1 << 5), REFRESHTOKEN_WECHAT(1 << 7 | 1 << 6);
	
	int tokenType;
	
	TokenType(int tokenType)
	{
		this.tokenType = tokenType;
	}
	
	public int value()
	{
		return tokenType;
	}
}
