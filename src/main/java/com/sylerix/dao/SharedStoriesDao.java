package com.sylerix.dao;

import com.sylerix.dto.SharedStories;
import com.sylerix.dto.SharedStoriesPk;
import com.sylerix.exceptions.SharedStoriesDaoException;

/**
 * Data-access contract for the shared_stories table. Lookups by primary key return one
 * SharedStories, every other finder returns an array, and insert returns a SharedStoriesPk rather
 * than the row. Every table operation declares SharedStoriesDaoException; only the maxRows
 * accessors do not. findByUsers and findWhereUserIdEquals take the same argument, as do
 * findByStories and findWhereStoryIdEquals, so an implementation must supply each method of both
 * pairs. findByDynamicSelect takes a whole select statement, findByDynamicWhere only the clause
 * after it.
 */
public interface SharedStoriesDao
{

	/**
	 Inserts a new row in the shared_stories table.
	*/
	public SharedStoriesPk insert( SharedStories dto )
		throws SharedStoriesDaoException;

	/**
	 Updates a single row in the shared_stories table.
	*/
	public void update( SharedStoriesPk pk, SharedStories dto )
		throws SharedStoriesDaoException;

	/**
	 Deletes a single row in the shared_stories table.
	*/
	public void delete( SharedStoriesPk pk )
		throws SharedStoriesDaoException;

	/**
	 Finds a single row in the shared_stories table.
	*/
	public SharedStories findByPrimaryKey( SharedStoriesPk pk )
		throws SharedStoriesDaoException;

	/**
	 Finds a single row in the shared_stories table.
	*/
	public SharedStories findByPrimaryKey( long sharedStoryId )
		throws SharedStoriesDaoException;

	/**
	 Finds all rows in the shared_stories table.
	*/
	public SharedStories[] findAll()
		throws SharedStoriesDaoException;

	/**
	 Finds rows in the shared_stories table with a foreign key reference to the users.user_id column.
	*/
	public SharedStories[] findByUsers( long userId )
		throws SharedStoriesDaoException;

	/**
	 Finds rows in the shared_stories table with a foreign key reference to the stories.story_id column.
	*/
	public SharedStories[] findByStories( long storyId )
		throws SharedStoriesDaoException;

	/**
	 Finds rows in the shared_stories table that have the specified shared_story_id value.
	*/
	public SharedStories[] findWhereSharedStoryIdEquals( long sharedStoryId )
		throws SharedStoriesDaoException;

	/**
	 Finds rows in the shared_stories table that have the specified user_id value.
	*/
	public SharedStories[] findWhereUserIdEquals( long userId )
		throws SharedStoriesDaoException;

	/**
	 Finds rows in the shared_stories table that have the specified story_id value.
	*/
	public SharedStories[] findWhereStoryIdEquals( long storyId )
		throws SharedStoriesDaoException;

	/**
	 Sets the value of maxRows
	*/
	public void setMaxRows( int maxRows );

	/**
	 Gets the value of maxRows
	*/
	public int getMaxRows();

	/**
	 Method 'findByDynamicSelect'
	 
	 @param sql - The SQL select statement to be executed.
	 @param sqlParams - An array of the parameters to be applied to the sql.
	*/
	public SharedStories[] findByDynamicSelect( String sql, Object[] sqlParams )
		throws SharedStoriesDaoException;

	/**
	 Method 'findByDynamicWhere'
	 
	 @param sql sql - The SQL where/orderBy clause to be executed.
	 @param sqlParams - An array of the parameters to be applied to the sql.
	*/
	public SharedStories[] findByDynamicWhere( String sql, Object[] sqlParams )
		throws SharedStoriesDaoException;

}
