/*
 * A Serializable holder of one article's url, which lets it be passed whole as a Serializable
 * extra.
 */
package britera.mmca.daikuan.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String url;
}
