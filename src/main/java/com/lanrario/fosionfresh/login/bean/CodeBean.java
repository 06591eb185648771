package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

// send-message answer: msg says the SMS went out; the code itself reaches only the phone
public class CodeBean extends BaseBean {
}
