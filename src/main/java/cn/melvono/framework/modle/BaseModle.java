package cn.melvono.framework.modle;

import java.io.Serializable;

/**
 * Mode类的基类
 * 负责完成Modle的序列化功能
 */
public class BaseModle implements Serializable{

}
