package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

// msg carries the SMS code
public class CodeBean extends BaseBean {
}
