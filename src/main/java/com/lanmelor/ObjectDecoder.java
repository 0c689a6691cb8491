package com.lanmelor;

import org.apache.commons.codec.DecoderException;

/**
 * 接口：对象解码器
 * 抽象定义了对象解码操作
 */
public interface ObjectDecoder {

	/**
     * 解码抽象方法
     * 重写该方法实现任意对象的解码操作
     * @param encoded 入参，待反解解码的对象
     * @return 返回值，反解码得到的对象
     * @throws DecoderException 反解过程失败，需要抛出该异常
     */
	Object decode(Object encoded) throws DecoderException;

}
