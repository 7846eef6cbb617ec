/*
 * Turns a workflow activity into a Metaset of named Attributes that describes its data. The
 * one-argument form makes a new set and names it after the first attribute it adds. The
 * two-argument form appends the same attributes to a set the caller already holds and returns that
 * set. Both methods test types with one instanceof chain, so the first branch that matches decides
 * the attributes. The class has no fields, so calls on different instances behave the same.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

public final class DataFactory {

	/**
	 * The constructor does nothing, and there is no state to set up before calling either method.
	 */
	public DataFactory(){
		
		
	}	
	
	/**
	 * Returns null when pActivity is null, when its branch is empty (Empty, Terminate, Compensate,
	 * Sequence, Flow, OtherWise), or when no branch matches. Otherwise it returns a new set whose
	 * name equals its first attribute. For example, an Invoke gives a set named "inputVariable"
	 * that holds inputVariable and then outputVariable.
	 */
	public Metaset getDataByActivity(Activity pActivity){
		Metaset data = null;
		if(pActivity == null)
			return data;

		// The branches run in order and only the first match runs. If one activity type extends
		// another listed here, the branch for whichever type comes first takes it.
		if(pActivity instanceof Invoke){
			Invoke inv = (Invoke)pActivity;
			data = new Metaset("inputVariable");
			Attribute  inputVariable = new Attribute("inputVariable", inv.getInputVariable());
			data.addElement(inputVariable);
			Attribute  outputVariable = new Attribute("outputVariable", inv.getOutputVariable());
			data.addElement(outputVariable);
		}
		else if(pActivity instanceof Receive){
			Receive rece = (Receive)pActivity;
			data = new Metaset("variable");
			Attribute  variable = new Attribute("variable", rece.getVariable());
			data.addElement(variable);
		}
		else if(pActivity instanceof Reply){
			Reply reply = (Reply)pActivity;
			data = new Metaset("variable");
			Attribute  variable = new Attribute("variable", reply.getVariable());
			data.addElement(variable);
		}
		else if(pActivity instanceof Assign){
			Assign ass = (Assign)pActivity;
			data = new Metaset("copy");
			Attribute  copy = new Attribute("copy", ass.getCopy());
			data.addElement(copy);
		}
		else if(pActivity instanceof Empty){
		}
		else if(pActivity instanceof Terminate){
		}
		else if(pActivity instanceof Throw){
			Throw th = (Throw)pActivity;
			data = new Metaset("faultVariable");
			Attribute  faultVariable = new Attribute("faultVariable", th.getFaultVariable());
			data.addElement(faultVariable);
		}
		else if(pActivity instanceof Wait){
		  Wait wait = (Wait)pActivity;
		  data = new Metaset("timeout");
		  Attribute  timeout = new Attribute("timeout", wait.getTimeout());
		  data.addElement(timeout);
		}
		else if(pActivity instanceof Compensate){
			
		}
		else if(pActivity instanceof Sequence){
			
			
		}
		else if(pActivity instanceof Scope){
		  Scope scope = (Scope)pActivity;
      // A Scope gives three attributes in this order: partnerGroup, partners,
      // navigationalConstruct. The set is named after the first of them.
      data = new Metaset("partnerGroup");
      Attribute  partnerGroup = new Attribute("partnerGroup", scope.getPartnerGroup());
      data.addElement(partnerGroup);
      Attribute  partners = new Attribute("partners", scope.getPartners());
      data.addElement(partners);
      // The value from isNavigationalConstruct is passed to Attribute as it is, unlike caseNum
      // below, which is turned into a String first.
      Attribute  navigationalConstruct = new Attribute("navigationalConstruct", scope.isNavigationalConstruct());
      data.addElement(navigationalConstruct);
		}
		else if(pActivity instanceof While){
      While whi = (While)pActivity;
      data = new Metaset("condition");
      Attribute  condition = new Attribute("condition", whi.getCondition());
      data.addElement(condition);
		}
		else if(pActivity instanceof Pick){
      Pick pick = (Pick)pActivity;
      data = new Metaset("createInstance");
      Attribute  createInstance = new Attribute("createInstance", pick.getCreateInstance());
      data.addElement(createInstance);
		}
		else if(pActivity instanceof Switch){
	      Switch swi = (Switch)pActivity;
	      data = new Metaset("caseNum");
	      // caseNum is read directly as a field and joined with "" to make its text. For example,
	      // 3 becomes "3".
	      Attribute  caseNum = new Attribute("caseNum", swi.caseNum + "");
	      data.addElement(caseNum);			
		}
		else if(pActivity instanceof Flow){
			
		}
		else if(pActivity instanceof Case){
	      Case cas = (Case)pActivity;
	      data = new Metaset("condition");
	      Attribute  condition = new Attribute("condition", cas.getCondition());
	      data.addElement(condition);			
		}
		else if(pActivity instanceof OtherWise){
			
		}
		else if(pActivity instanceof OnAlarm){
      OnAlarm onAlarm = (OnAlarm)pActivity;
      // Both the set and its only attribute use the key "for", which is the value returned by
      // getFor.
      data = new Metaset("for");
      Attribute  condition = new Attribute("for", onAlarm.getFor());
      data.addElement(condition);			
		}
		else if(pActivity instanceof OnMessage){
      OnMessage onMessage = (OnMessage)pActivity;
      // An OnMessage gives four attributes in a fixed order: partnerLink, portType, operation,
      // variable. The set takes the name "partnerLink".
      data = new Metaset("partnerLink");
      Attribute  partnerLink = new Attribute("partnerLink", onMessage.getPartnerLink());
      data.addElement(partnerLink);
      Attribute  portType = new Attribute("portType", onMessage.getPortType());
      data.addElement(portType);
      Attribute  operation = new Attribute("operation", onMessage.getOperation());
      data.addElement(operation);
      Attribute  variable = new Attribute("variable", onMessage.getVariable());
      data.addElement(variable);
		}	
		else if(pActivity instanceof Transaction){
      Transaction action = (Transaction) pActivity;
      // A Transaction gives a constraint attribute and then a datatype attribute, in a set named
      // "constraint".
      data = new Metaset("constraint");
      Attribute  constraint = new Attribute("constraint", action.getConstraint());
      data.addElement(constraint);	
      Attribute  datatype = new Attribute("datatype", action.getDatatype());
      data.addElement(datatype);      
		}
		
		// data is still null here for any type whose branch does not assign it.
		return data;
	}

  /**
   * Attributes are added to the caller's data, and that same reference is returned. If data or
   * pActivity is null, data is returned untouched, so a null data stays null. Types with an empty
   * branch, or with no branch, leave data unchanged.
   */
  public Metaset getDataByActivity(Activity pActivity, Metaset data){
    if(data == null || pActivity == null)
      return data;
    
    // The branches follow the same order and attribute keys as the one-argument method. Only While
    // and Switch differ, because they look for a nested set first.
    if(pActivity instanceof Invoke){
      Invoke inv = (Invoke)pActivity;
      Attribute  inputVariable = new Attribute("inputVariable", inv.getInputVariable());
      data.addElement(inputVariable);
      Attribute  outputVariable = new Attribute("outputVariable", inv.getOutputVariable());
      data.addElement(outputVariable);
    }
    else if(pActivity instanceof Receive){
      Receive rece = (Receive)pActivity;
      
      Attribute  variable = new Attribute("variable", rece.getVariable());
      data.addElement(variable);
    }
    else if(pActivity instanceof Reply){
      Reply reply = (Reply)pActivity;
      Attribute  variable = new Attribute("variable", reply.getVariable());
      data.addElement(variable);
    }
    else if(pActivity instanceof Assign){
      Assign ass = (Assign)pActivity;
      Attribute  copy = new Attribute("copy", ass.getCopy());
      data.addElement(copy);
    }
    else if(pActivity instanceof Empty){
    }
    else if(pActivity instanceof Terminate){
    }
    else if(pActivity instanceof Throw){
      Throw th = (Throw)pActivity;
      Attribute  faultVariable = new Attribute("faultVariable", th.getFaultVariable());
      data.addElement(faultVariable);
    }
    else if(pActivity instanceof Wait){
      Wait wait = (Wait)pActivity;
      Attribute  timeout = new Attribute("timeout", wait.getTimeout());
      data.addElement(timeout);
    }
    else if(pActivity instanceof Compensate){
      
    }
    else if(pActivity instanceof Sequence){
      
      
    }
    else if(pActivity instanceof Scope){
      Scope scope = (Scope)pActivity;
      Attribute  partnerGroup = new Attribute("partnerGroup", scope.getPartnerGroup());
      data.addElement(partnerGroup);
      Attribute  partners = new Attribute("partners", scope.getPartners());
      data.addElement(partners);
      Attribute  navigationalConstruct = new Attribute("navigationalConstruct", scope.isNavigationalConstruct());
      data.addElement(navigationalConstruct);
    }
    else if(pActivity instanceof While){
      While whi = (While)pActivity;
      String name = "condition";
      // With no nested "condition" set the attribute goes straight onto data; otherwise it is
      // appended to the nested set. Either way the caller's data is returned.
      Metaset oldMataset = data.getContent(name);
      if(oldMataset == null){
        Attribute  condition = new Attribute(name, whi.getCondition());
        data.addElement(condition);   
      }
      else{
        Attribute  condition = new Attribute(name, whi.getCondition());
        oldMataset.addElement(condition);   
      }
    }
    else if(pActivity instanceof Pick){
      Pick pick = (Pick)pActivity;
      Attribute  createInstance = new Attribute("createInstance", pick.getCreateInstance());
      data.addElement(createInstance);
    }
    else if(pActivity instanceof Switch){
      Switch swi = (Switch)pActivity;
      String name = "caseNum";
      // Switch follows the same rule as While. If there is no nested "caseNum" set, the attribute
      // goes onto data itself; otherwise it goes into that nested set.
      Metaset oldMataset = data.getContent(name);
      if(oldMataset == null){
        // The count is turned into text by joining it with "", as in the one-argument method, so
        // both methods store the same form.
        Attribute  caseNum = new Attribute("caseNum", swi.caseNum + "");
        data.addElement(caseNum);
      }
      else{
        Attribute  caseNum = new Attribute("caseNum", swi.caseNum + "");
        oldMataset.addElement(caseNum);
      }
    }
    else if(pActivity instanceof Flow){
      
    }
    else if(pActivity instanceof Case){
      Case cas = (Case)pActivity;
      Attribute  condition = new Attribute("condition", cas.getCondition());
      data.addElement(condition);     
    }
    else if(pActivity instanceof OtherWise){
      
    }
    else if(pActivity instanceof OnAlarm){
      OnAlarm onAlarm = (OnAlarm)pActivity;
      // The attribute key is "for", matching the one-argument form, even though the local variable
      // has a different name.
      Attribute  condition = new Attribute("for", onAlarm.getFor());
      data.addElement(condition);     
    }
    else if(pActivity instanceof OnMessage){
      OnMessage onMessage = (OnMessage)pActivity;
      // The four OnMessage attributes are appended in the same order as in the one-argument
      // method. Code that reads data back by position sees the same layout from either method.
      Attribute  partnerLink = new Attribute("partnerLink", onMessage.getPartnerLink());
      data.addElement(partnerLink);
      Attribute  portType = new Attribute("portType", onMessage.getPortType());
      data.addElement(portType);
      Attribute  operation = new Attribute("operation", onMessage.getOperation());
      data.addElement(operation);
      Attribute  variable = new Attribute("variable", onMessage.getVariable());
      data.addElement(variable);
    } 
    else if(pActivity instanceof Transaction){
      Transaction action = (Transaction) pActivity;
      Attribute  constraint = new Attribute("constraint", action.getConstraint());
      data.addElement(constraint);  
      Attribute  datatype = new Attribute("datatype", action.getDatatype());
      data.addElement(datatype);      
    }
    
    // The returned set is the same object that was passed in, so callers can ignore the result or
    // chain calls on it.
    return data;
  }
}
