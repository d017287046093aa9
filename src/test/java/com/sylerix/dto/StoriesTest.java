package com.sylerix.dto;

import static org.junit.Assert.*;

import com.sylerix.jdbc.ResourceManager;
import java.sql.Connection;
import java.sql.ResultSet;
import org.junit.Test;

public class StoriesTest {

	@Test
	public void findsTheOwnersBucket() throws Exception {
		Stories story = new Stories();
		try (Connection conn = ResourceManager.getConnection();
				ResultSet rs = conn.createStatement().executeQuery("INSERT INTO users (bucket_path) VALUES ('bucket') RETURNING user_id")) {
			rs.next();
			story.setUserId(rs.getLong(1));
		}
		assertEquals("bucket", story.getBucketPath());
		assertEquals("bucket/" + story.getUserId(), story.getFullBucketPath());
	}

	@Test
	public void missingOwnerGivesEmptyBucket() {
		Stories story = new Stories();
		story.setUserId(-1);
		assertNull(story.getUser());
		assertEquals("", story.getBucketPath());
		assertEquals("/-1", story.getFullBucketPath());
	}
}
