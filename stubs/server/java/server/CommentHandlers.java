package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import server.ApiServer.Call;
import server.ApiServer.Refusal;
import server.ApiServer.User;

/**
 * Part of the replacement server (ApiServer), the stand-in for the app's backend.
 * The comment board's paths: the list in pages (newest first), post, like (once per user), reply
 * (admins only) and delete (admins, or the author their own).
 */
final class CommentHandlers {
    static final int PER_PAGE = 10;

    /** One comment; likes holds the users that liked it. */
    static final class Comment {
        int id;
        String user;
        String nickname;
        String time;
        String content;
        String admin = "";
        boolean adminUser;
        final Set<String> likes = ConcurrentHashMap.newKeySet();
    }

    private final List<Comment> comments = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();

    static void register(ApiServer server) {
        CommentHandlers board = new CommentHandlers();
        server.handle("tools/Api2/getComments", board::list);
        server.handle("tools/Api2/sendMsg", board::post);
        server.handle("tools/Api2/likeComment", call -> {
            User user = call.user();
            if (!board.find(call).likes.add(user.user)) {
                throw new Refusal("你已经点过赞了");
            }
            return true;
        });
        server.handle("tools/Api2/replyComment", call -> {
            if (!call.user().admin) {
                throw new Refusal("没有权限");
            }
            board.find(call).admin = call.param("content");
            return true;
        });
        server.handle("tools/Api2/deleteComment", call -> {
            User user = call.user();
            Comment comment = board.find(call);
            if (!user.admin && !user.user.equals(comment.user)) {
                throw new Refusal("没有权限");
            }
            return board.comments.remove(comment);
        });
    }

    private Comment find(Call call) throws Refusal {
        for (Comment comment : comments) {
            if (String.valueOf(comment.id).equals(call.param("id"))) {
                return comment;
            }
        }
        throw new Refusal("留言不存在");
    }

    private Object post(Call call) throws Refusal {
        User user = call.user();
        if (call.param("content").trim().isEmpty()) {
            throw new Refusal("留言内容不能为空");
        }
        Comment comment = new Comment();
        comment.id = ids.incrementAndGet();
        comment.user = user.user;
        comment.nickname = user.nickname;
        comment.adminUser = user.admin;
        comment.content = call.param("content");
        comment.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        comments.add(0, comment);
        Map<String, Object> answer = new HashMap<>();
        answer.put("id", comment.id);
        return answer;
    }

    /** A page (from 1) of the comments; like state as seen by the signed-in user, if any. */
    private Object list(Call call) {
        String viewer;
        try {
            viewer = call.user().user;
        } catch (Refusal notSignedIn) {
            viewer = "";
        }
        int page = Math.max(1, Integer.parseInt(call.param("page").isEmpty() ? "1" : call.param("page")));
        List<Map<String, Object>> data = new ArrayList<>();
        List<Comment> all = new ArrayList<>(comments);
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) {
            Comment comment = all.get(i);
            boolean liked = comment.likes.contains(viewer);
            Map<String, Object> row = new HashMap<>();
            row.put("id", comment.id);
            row.put("user", comment.user);
            row.put("nickname", comment.nickname);
            row.put("time", comment.time);
            row.put("content", comment.content);
            row.put("admin", comment.admin);
            row.put("like", comment.likes.size());
            row.put("likeUser", liked ? viewer : "");
            row.put("islike", liked ? 1 : 0);
            row.put("isAdminUser", comment.adminUser ? 1 : 0);
            data.add(row);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("total", all.size());
        answer.put("per_page", PER_PAGE);
        answer.put("current_page", page);
        answer.put("last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE));
        answer.put("data", data);
        return answer;
    }
}
