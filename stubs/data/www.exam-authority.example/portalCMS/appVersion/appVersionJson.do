{"errorCode": 0, "errorMsg": "", "info": {"version": "1.0.1", "describe": "1.0.1 版本更新：新增自学考试合格成绩查询，修正已知问题。", "url": "http://www.exam-portal.example/hebeeaCMS/appVersion/hebeea.apk"}}
