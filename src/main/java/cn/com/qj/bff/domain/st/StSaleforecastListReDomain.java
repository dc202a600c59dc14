package cn.com.qj.bff.domain.st;

import java.io.Serializable;

/** 渠道指标 */
public class StSaleforecastListReDomain extends StSaleforecastListDomain implements Serializable {
}
