// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import stubserver.Http.ApiError;
import stubserver.Http.Body;
import stubserver.Http.Errors;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.User;

/** api/account/* and api/languages/change-language. */
final class AccountRoutes {
    private final Store s;
    private final Views views;

    AccountRoutes(Store s) {
        this.s = s;
        this.views = new Views(s);
    }

    void register(Http.Router r) {
        r.open("POST", "api/account/login", this::login);
        r.open("POST", "api/account/forgot-password", this::forgotPassword);
        r.open("POST", "api/languages/change-language", this::changeLanguage);
        r.post("api/account/change-password", this::changePassword);
        r.post("api/account/register-device", this::registerDevice);
        r.get("api/account/user-info", req -> Reply.json(views.userInfo(req.user)));
        r.get("api/account/logout", this::logout);
    }

    /** {Username, Password} -> {expires, user}; the session token travels in the "Token" header. */
    private Reply login(Req req) {
        Body b = req.body();
        String name = b.str("Username"), password = b.str("Password");
        new Errors().check(name != null, "username", "The username is required.")
                .check(password != null, "password", "The password is required.").throwIfAny();
        User u = s.userByName(name);
        if (u == null || !u.password.equals(password))
            throw new Errors().add("password", "Wrong username or password.").error("Wrong username or password.");
        String token = s.login(u);
        return Reply.json(Http.obj("expires", 86400, "user", views.loginUser(u, token))).header("Token", token);
    }

    /** {email}: 400 if empty or no user has it; otherwise a reset mail is "sent". */
    private Reply forgotPassword(Req req) {
        String email = req.body().str("email");
        if (email == null) throw ApiError.field("email", "The e-mail is required.");
        for (User u : s.users.values())
            if (email.equalsIgnoreCase(u.email)) return Reply.json(true);
        throw ApiError.field("email", "No user has this e-mail.");
    }

    /** {Language: culture}; kept on the user when the caller is logged in. */
    private Reply changeLanguage(Req req) {
        String language = req.body().str("Language");
        if (language == null) throw ApiError.field("language", "The language is required.");
        if (req.user != null) req.user.language = language;
        return Reply.json(true);
    }

    /** {OldPassword, NewPassword, ConfirmPassword}. */
    private Reply changePassword(Req req) {
        Body b = req.body();
        String old = b.str("OldPassword"), fresh = b.str("NewPassword"), confirm = b.str("ConfirmPassword");
        Errors e = new Errors().check(old != null, "oldPassword", "The old password is required.")
                .check(fresh != null, "newPassword", "The new password is required.");
        e.throwIfAny();
        e.check(req.user.password.equals(old), "oldPassword", "The old password is wrong.")
                .check(fresh.length() >= 6, "newPassword", "The new password needs at least 6 characters.")
                .check(fresh.equals(confirm), "confirmPassword", "The passwords do not match.").throwIfAny();
        req.user.password = fresh;
        return Reply.json(true);
    }

    /** {OldToken}; the current push token is the "device-token" header. */
    private Reply registerDevice(Req req) {
        String token = req.header("device-token");
        req.user.deviceToken = token != null && !token.isEmpty() ? token : req.body().str("OldToken");
        return Reply.json(true);
    }

    private Reply logout(Req req) {
        s.tokens.remove(req.token);
        return Reply.json(true);
    }
}
