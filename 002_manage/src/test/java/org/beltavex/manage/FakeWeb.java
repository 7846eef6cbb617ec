package org.beltavex.manage;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionServlet;

/**
 * Test helper: a request with its parameters, its session and the servlet context, as maps behind
 * the servlet interfaces, and an ActionServlet over that context.
 */
public class FakeWeb {
    public final Map<String, Object> params = new HashMap<>();
    public final Map<String, Object> sessionAttributes = new HashMap<>();
    public final Map<String, Object> contextAttributes = new HashMap<>();
    public final HttpSession session = fake(HttpSession.class, sessionAttributes);
    public final ServletContext context = fake(ServletContext.class, contextAttributes);
    public final HttpServletRequest request = fake(HttpServletRequest.class, new HashMap<>());
    public final ActionServlet servlet = new ActionServlet() {
        public ServletContext getServletContext() {
            return context;
        }
    };

    private <T> T fake(Class<T> type, Map<String, Object> attributes) {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
            case "getAttribute": return attributes.get(args[0]);
            case "setAttribute": attributes.put((String) args[0], args[1]); return null;
            case "removeAttribute": attributes.remove(args[0]); return null;
            case "getParameter": return params.get(args[0]);
            case "getSession": return session;
            default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
