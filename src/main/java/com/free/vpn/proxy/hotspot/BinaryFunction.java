package com.free.vpn.proxy.hotspot;

/**
 * 双入参函数类<br>
 * 定义两个参数，返回一个结果
 */
public interface BinaryFunction {

	/**
	 * 执行业务，给定两个参数，返回一个结果
	 *
	 * @param first 第一个参数
	 * @param second 第二个参数
	 * @return 结果
	 */
	Object apply(Object first, Object second);
}
